/*
 * Pairs an int code with a status string; both read-only once set.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class RefundManageListSortTermBean {
    private int code;
    private String status;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }
}
