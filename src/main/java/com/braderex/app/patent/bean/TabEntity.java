/*
 * Holds one tab's title and two icon values and returns them unchanged through the CustomTabEntity
 * getters that the tab layout reads.
 */
package com.braderex.app.patent.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 详情页顶部的一个 tab：标题与选中 / 未选中图标
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    /**
     * All three values are fixed here and never change, so changing a tab means building a new
     * entity.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
