/*
 * Read-only reply carrying a numeric code, a message, and bank card data with company name and
 * license; none of it can be set here.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class CardStatusBean {
    private int code;
    private String msg;
    /**
     * Card details; null by default, so read code and check for null before use.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankCardName;
        /**
         * Card number is kept as a String, which keeps leading zeros and long digit runs intact.
         */
        private String bankCardNo;
        private String bankName;
        private String corpLicense;
        private String corpName;
        private String id;
        private String updateBy;

        public String getBankCardName() {
            return bankCardName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCorpLicense() {
            return corpLicense;
        }

        public String getCorpName() {
            return corpName;
        }

        public String getId() {
            return id;
        }

        public String getUpdateBy() {
            return updateBy;
        }
    }
}
