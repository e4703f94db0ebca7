/*
 * Wraps an int code and a nested data object carrying two int auth values and a string. getData
 * returns null when no data was filled, so any read of the nested fields must check it first.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class WalletStatusBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int authType;
        private int cardAuthStatus;
        private String redisExpired;

        public int getAuthType() {
            return authType;
        }

        public int getCardAuthStatus() {
            return cardAuthStatus;
        }

        public String getRedisExpired() {
            return redisExpired;
        }
    }
}
