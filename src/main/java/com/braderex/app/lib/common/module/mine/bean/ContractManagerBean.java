/*
 * Holds one page of sub-order rows, each with a contract type, recipient and delivery details,
 * plus a page count. The fields are read only through getters. No method in this class assigns
 * them, so any field left unset keeps its Java default.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class ContractManagerBean {
    /**
     * As an int, pages reads 0 when unset, never null.
     */
    private int pages;
    /**
     * getResult returns this stored list itself, not a copy, so a caller who changes it changes
     * this bean; it is null until assigned.
     */
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String compactTpDesc;
        private String createTime;
        private String expressComany;
        private String expressNo;
        private String expressRemark;
        /**
         * expressStatus is an int kept beside the text expressStatusDesc. It reads 0 when absent,
         * and nothing here keeps the two consistent.
         */
        private int expressStatus;
        private String expressStatusDesc;
        private String expressTime;
        private String recipient;
        private String recipientAddr;
        private String recipientPhone;
        private String statusDesc;
        private String subOrderId;
        private String subOrderNo;

        public String getCompactTpDesc() {
            return compactTpDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpressComany() {
            return expressComany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getExpressRemark() {
            return expressRemark;
        }

        public int getExpressStatus() {
            return expressStatus;
        }

        public String getExpressStatusDesc() {
            return expressStatusDesc;
        }

        public String getExpressTime() {
            return expressTime;
        }

        public String getRecipient() {
            return recipient;
        }

        public String getRecipientAddr() {
            return recipientAddr;
        }

        public String getRecipientPhone() {
            return recipientPhone;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getSubOrderId() {
            return subOrderId;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }
    }
}
