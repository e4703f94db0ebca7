package com.braderex.app.mine.bean;

/**
 * One row of the legacy transaction record list: type 0 withdrawal, 1 payment, 2 top-up (income);
 * status is the pay status 0 to 3; time in epoch milliseconds; amount as display text.
 */
public class TransactionRecordBean {
    private String orderName;
    private long time;
    private int type;
    private String amount;
    private int status;

    public String getOrderName() {
        return orderName;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }
}
