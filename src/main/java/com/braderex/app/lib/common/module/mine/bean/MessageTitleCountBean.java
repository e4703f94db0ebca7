/*
 * Holds four message counts, one per category (activity, buy, mall, system), each an int stored
 * and returned as given.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;

/**
 * No total is kept; a caller wanting the sum adds the four getters, so counts of 2, 0, 5 and 1
 * give 8, and unset counts read 0.
 */
public class MessageTitleCountBean implements Serializable {
    private int activityCount;
    private int buyCount;
    private int mallCount;
    private int systemCount;

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getMallCount() {
        return mallCount;
    }

    public void setMallCount(int mallCount) {
        this.mallCount = mallCount;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }
}
