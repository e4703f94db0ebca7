/*
 * Wraps one record in data: a requested refund price, a goodsInstId, a remark text and a sub-order
 * id, all stored and returned unchanged.
 */
package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

public class RefundBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A boxed Double, so it reads null when unset, unlike the two int ids below, which read 0.
         * Unboxing a null here throws NullPointerException.
         */
        private Double applyRefundPrice;
        private int goodsInstId;
        private String memberRemark;
        private int subOrderId;

        public Double getApplyRefundPrice() {
            return applyRefundPrice;
        }

        public void setApplyRefundPrice(Double applyRefundPrice) {
            this.applyRefundPrice = applyRefundPrice;
        }

        public int getGoodsInstId() {
            return goodsInstId;
        }

        public void setGoodsInstId(int goodsInstId) {
            this.goodsInstId = goodsInstId;
        }

        public String getMemberRemark() {
            return memberRemark;
        }

        public void setMemberRemark(String memberRemark) {
            this.memberRemark = memberRemark;
        }

        public int getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(int subOrderId) {
            this.subOrderId = subOrderId;
        }
    }
}
