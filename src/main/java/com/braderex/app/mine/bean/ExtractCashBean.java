/*
 * Wraps the withdrawal page's data: one DataBean naming the bound card by number, logo, bank name
 * and card id, plus the balance as a double. Every field has a setter, so the card details and the
 * balance can be overwritten on the same object.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

/**
 * Answer of withdrawcashapi/withdraw: the bound card the withdrawal goes to (an empty card number
 * means none is bound) and the available balance.
 */
public class ExtractCashBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankCardNo;
        private String bankLogo;
        private String bankName;
        /**
         * A binary double, so a value such as 0.1 is not exact; round or format it before showing
         * or comparing it.
         */
        private double amount;
        /**
         * The card's id, kept apart from the shown bankCardNo; no setter keeps the two in step, so
         * change both together.
         */
        private String cardId;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public void setBankLogo(String bankLogo) {
            this.bankLogo = bankLogo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
    }
}
