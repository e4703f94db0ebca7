/*
 * Describes one wallet transaction: ids and names as strings, type, status and addOrSub as int
 * codes, and both the amount and the time kept as strings. Nothing here parses sum or createTime,
 * so any numeric or date handling is left to callers.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class WalletTransactionRecordBean {
    private String payId;
    private int type;
    private String name;
    private int status;
    private int addOrSub;
    private String sum;
    private String createTime;

    public String getPayId() {
        return payId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getAddOrSub() {
        return addOrSub;
    }

    public String getSum() {
        return sum;
    }

    public String getCreateTime() {
        return createTime;
    }
}
