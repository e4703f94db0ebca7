/*
 * Callbacks CustomerDialog makes for its left, right and single buttons, before it dismisses
 * itself.
 */
package com.braderex.app.views;

public interface CustomerDialogListener
{
    /**
     * 左侧btn点击事件
     */
    public void onLeftClick();

    /**
     * 右侧btn点击事件
     */
    public void onRightClick();

    /**
     * 单侧btn点击事件
     */
    public void onSingleClick();
}
