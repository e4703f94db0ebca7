/*
 * Holds a read-only user name, phone and int authType for the wallet; authType reads 0 when not
 * filled.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class WalletUserBean {
    private String userName;
    private String phone;
    private int authType;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public int getAuthType() {
        return authType;
    }
}
