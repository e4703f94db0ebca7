/*
 * Holds a phone string and a list of bank cards, each card with an id, number, bank name and icon
 * path, all read-only.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class WithdrawInfoBean {
    private String payTel;
    private List<BankListBean> bankList;

    public String getPayTel() {
        return payTel;
    }

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public static class BankListBean {
        /**
         * Stored exactly as given; this class does no masking or formatting of the number, and it
         * is null when absent.
         */
        private String bankCardNo;
        private String bankIconPath;
        private String bankName;
        private String id;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankIconPath() {
            return bankIconPath;
        }

        public String getBankName() {
            return bankName;
        }

        public String getId() {
            return id;
        }
    }
}
