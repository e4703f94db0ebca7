/*
 * Holds an int code and a message string, both read-only; code reads 0 when not filled.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class WalletCodeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
