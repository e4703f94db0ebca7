/*
 * Wraps one page of received trade evaluations; each read-only DataBean has the evaluation and
 * reply texts, the item and supplier names, the supplier id and the order amount.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * A page of the trade evaluations the user received as seller (evalapi/iordevals).
 */
public class MyEvaluationTransactionReceiveModel extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike the written-evaluations model this row has no id of its own, only supplyId, and no
     * setter, so it cannot be changed in place.
     */
    public static class DataBean {
        private String evaluationInfo;
        private String itemName;
        private double orderAmount;
        private String replyInfo;
        private String supplyId;
        private String supplyName;

        public String getEvaluationInfo() {
            return evaluationInfo;
        }

        public String getItemName() {
            return itemName;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getReplyInfo() {
            return replyInfo;
        }

        public String getSupplyId() {
            return supplyId;
        }

        public String getSupplyName() {
            return supplyName;
        }

    }
}
