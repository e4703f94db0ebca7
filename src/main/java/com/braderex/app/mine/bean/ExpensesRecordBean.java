package com.braderex.app.mine.bean;

/**
 * One consumption record: the amount paid (display text), the time in epoch milliseconds, the
 * order number and the remark.
 */
public class ExpensesRecordBean {
    private String payAmount;
    private long time;
    private String orderid;
    private String remark;

    public String getPayAmount() {
        return payAmount;
    }

    public long getTime() {
        return time;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getRemark() {
        return remark;
    }
}
