/*
 * Carries one recharge record: month label, amount and category as strings, an int pay status and
 * a boxed time value.
 */
package com.braderex.app.mine.bean;

public class RechargeNotesBean {
    private String month;
    private String payAmount;
    private String payCategory;
    private int payStatus;
    /**
     * Unlike the withdrawal record's primitive time, this boxed Long can be null, and unboxing an
     * unset value throws NullPointerException.
     */
    private Long time;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayCategory() {
        return payCategory;
    }

    public void setPayCategory(String payCategory) {
        this.payCategory = payCategory;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
