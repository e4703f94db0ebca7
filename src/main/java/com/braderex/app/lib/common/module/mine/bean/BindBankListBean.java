/*
 * Read-only bank entry for a list of bindable banks: display name, code and icon path.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class BindBankListBean {
    private String bankIconPath;
    private String bankName;
    private String bankCode;

    public String getBankIconPath() {
        return bankIconPath;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }
}
