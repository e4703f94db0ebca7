/*
 * Four money figures held as strings and exposed through getters only, so nothing in this class
 * sets them and callers must parse the text before any arithmetic. Unlike many beans here, it is
 * not Serializable.
 */
package com.braderex.android.core.net.api.bean;

public class FinancialInformation {

    private String accountBalance;  //账户余额
    private String paidOrderTotals; //已收款订单总额
    private String waitingForPaymnet;  //待打款金额
    private String refunds;   //退款总额

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getPaidOrderTotals() {
        return paidOrderTotals;
    }

    public String getWaitingForPaymnet() {
        return waitingForPaymnet;
    }

    public String getRefunds() {
        return refunds;
    }
}
