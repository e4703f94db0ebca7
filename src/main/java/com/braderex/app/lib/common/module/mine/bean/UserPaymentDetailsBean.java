/*
 * Holds one page of balance change records: a page total and a list of entries. Each entry has the
 * amount changed, the balance after it, serial and contract numbers, a type description and a
 * creation time. All values are read-only.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.math.BigDecimal;
import java.util.List;

public class UserPaymentDetailsBean {
    private int pages;
    private List<UserPaymentDetailsList> list;

    public int getPages() {
        return pages;
    }

    public List<UserPaymentDetailsList> getList() {
        return list;
    }

    public static class UserPaymentDetailsList {
        /**
         * Both amounts are BigDecimal, so they stay exact; either is null when absent.
         */
        private BigDecimal afterBalance;
        private String bizConNumber;
        private String bookSerialNo;
        private BigDecimal changeAmt;
        private String changeTypeDesc;
        private String conNumber;
        /**
         * Stored as a raw long. This class does no conversion or formatting, and the value reads 0
         * when absent.
         */
        private long createTime;

        public BigDecimal getAfterBalance() {
            return afterBalance;
        }

        public String getBizConNumber() {
            return bizConNumber;
        }

        public String getBookSerialNo() {
            return bookSerialNo;
        }

        public BigDecimal getChangeAmt() {
            return changeAmt;
        }

        public String getChangeTypeDesc() {
            return changeTypeDesc;
        }

        public String getConNumber() {
            return conNumber;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
