/*
 * Wraps one page of trade evaluations under data; each DataBean has an id, the evaluation and
 * reply texts, the item and supplier names and the order amount.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * A page of the trade evaluations the user wrote as buyer (evalapi/myordeval).
 */
public class MyEvaluationTransactionPostModel extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String evaluationInfo;
        private String itemName;
        /**
         * A double, so round it before showing it as money.
         */
        private double orderAmount;
        private String replyInfo;
        private String supplyName;

        public String getId() {
            return id;
        }

        public String getEvaluationInfo() {
            return evaluationInfo;
        }

        /**
         * The only setter, so the shown evaluation text of a row can be replaced in place while
         * its id keeps naming the same row.
         */
        public void setEvaluationInfo(String evaluationInfo) {
            this.evaluationInfo = evaluationInfo;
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

        public String getSupplyName() {
            return supplyName;
        }

    }
}
