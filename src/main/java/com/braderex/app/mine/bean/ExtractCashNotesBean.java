/*
 * Carries one cash-withdrawal record. Amounts, fee and card details are strings, status is an int,
 * the time is a long and the month is a label. Every field is read and written through plain
 * getters and setters.
 */
package com.braderex.app.mine.bean;

public class ExtractCashNotesBean {
    /**
     * Money values are kept as strings, so this class does no arithmetic or rounding on them.
     */
    private String amount;
    private String bank;
    private String arriveAmount;
    private String bankCardNo;
    private String fee;
    /**
     * The int status code is not interpreted here, and it reads as 0 when never set.
     */
    private int status;
    /**
     * As a primitive long, an unset time reads as 0 rather than null.
     */
    private long withdrawtime;
    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getArriveAmount() {
        return arriveAmount;
    }

    public void setArriveAmount(String arriveAmount) {
        this.arriveAmount = arriveAmount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public long getWithdrawtime() {
        return withdrawtime;
    }

    public void setWithdrawtime(long withdrawtime) {
        this.withdrawtime = withdrawtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
