/*
 * Models one map tab: a type code, a title and a selected flag, which MapTabAdapter reads to
 * colour the title and the bar.
 */
package com.braderex.app.map.bean;

public class MapTabBean {

    private int tabType;

    private String tabTitles;

    /**
     * Starts false, so a new tab is drawn unselected until setSelect(true) is called.
     */
    private boolean isSelect = false;

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getTabTitles() {
        return tabTitles;
    }

    public void setTabTitles(String tabTitles) {
        this.tabTitles = tabTitles;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
