/*
 * Holds a pages count and a list of ResultBean rows, each a read-only group of invoice and
 * sub-order values. With no setters or constructors, fields can be set only by reflection and
 * otherwise keep Java defaults, so result may be null and ints read 0.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class ReceiptManagerBean {
    private int pages;
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String applyInvoiceTime;
        private String invoiceTitle;
        private int invoiceType;
        private int invoicedStatus;
        /**
         * Amount is kept as a string here, while RefundGoodsBean stores payAmount as a double.
         */
        private String payAmount;
        private String subOrderId;
        private String subOrderNo;

        public String getApplyInvoiceTime() {
            return applyInvoiceTime;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public int getInvoicedStatus() {
            return invoicedStatus;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getSubOrderId() {
            return subOrderId;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }
    }
}
