/*
 * Holds three read-only strings for a receiving account: holder name, bank name and account
 * number, each null when not filled.
 */
package com.braderex.app.lib.common.module.pay.bean;

/**
 * Description: 平台收款银行账户（线下支付时展示）
 */
public class PlatformReceiptBankCardBean {

    //户名
    private String accountName;
    private String bankName;
    //账号
    private String accountNo;

    public String getAccountName() {
        return accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }
}
