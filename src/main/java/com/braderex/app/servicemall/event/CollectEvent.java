/*
 * Carries collection-refresh flags. The two-argument constructor sets isShop and isData, and the
 * one-argument constructor sets only isEdit. Any flag the chosen constructor leaves out stays
 * false until a setter changes it.
 */
package com.braderex.app.servicemall.event;

/**
 * 通知收藏刷新
 */
public class CollectEvent {
    private boolean isShop;

    private boolean isData;

    private boolean isEdit;

    public CollectEvent(boolean isShop, boolean isData) {
        this.isShop = isShop;
        this.isData = isData;
    }

    public boolean isShop() {
        return isShop;
    }

    public boolean isData() {
        return isData;
    }

    public void setShop(boolean shop) {
        isShop = shop;
    }

    public void setData(boolean data) {
        isData = data;
    }

    public CollectEvent(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
