/*
 * Holds one refund request: the sub-order and goods instance ids, the requested amount and a
 * member remark, each set and read through its own accessor with no validation.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;

public class RefundBean implements Serializable {
    /**
     * subOrderId : 1
     * goodsInstId : 2
     * applyRefundPrice : 100
     * memberRemark : 不喜欢
     */

    private int subOrderId;
    private int goodsInstId;
    /**
     * A boxed Double, so it can be null when unset, unlike the int ids, which read as 0. Unboxing
     * a null, as in double d = getApplyRefundPrice(), throws NullPointerException.
     */
    private Double applyRefundPrice;
    private String memberRemark;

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
