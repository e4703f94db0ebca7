/*
 * Immutable event carrying only the tab index, fixed at construction.
 */
package com.braderex.app.demandcentre.event;

/**
 * 刷新需求中心的一页：index 为页签序号(0 需求大厅，1 抢单大厅)
 */
public class RefreshEvent {

    private final int index;

    public RefreshEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
