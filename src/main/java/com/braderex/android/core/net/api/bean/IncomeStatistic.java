/*
 * Order counts held as ints and money totals as strings, readable only through getters; the
 * strings must be parsed before any sum, and nothing in this class updates the values.
 */
package com.braderex.android.core.net.api.bean;

public class IncomeStatistic {

    private int completedOrders;//已完成的订单
    private int processingOrders; //正在处理订单
    private String totals; //总金额
    private String processingTotals; //正在处理金额

    public int getCompletedOrders() {
        return completedOrders;
    }

    public int getProcessingOrders() {
        return processingOrders;
    }

    public String getTotals() {
        return totals;
    }

    public String getProcessingTotals() {
        return processingTotals;
    }
}
