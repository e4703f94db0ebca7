/*
 * Collects six option lists covering pay type, pay status, business type, and withdrawal,
 * settlement and refund records. Each list holds name and int code pairs of one shared item type,
 * so one display or lookup routine can serve all six.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

/**
 * Lists are stored and returned by reference and start null; a list that is never set reads null,
 * not empty, so callers must check before iterating.
 */
public class ConditionsBean {

    /**
     * 支付类型
     */
    private List<PayTypeBean> payType;

    /**
     * 支付状态
     */
    private List<PayTypeBean> payStatus;

    /**
     * 业务类型
     */
    private List<PayTypeBean> chgWay;

    /**
     * 提现流水
     */
    private List<PayTypeBean> withdraw;

    /**
     * 结算流水
     */
    private List<PayTypeBean> settlement;

    /**
     * 退款流水
     */
    private List<PayTypeBean> refund;

    public List<PayTypeBean> getPayType() {
        return payType;
    }

    public void setPayType(List<PayTypeBean> payType) {
        this.payType = payType;
    }

    public List<PayTypeBean> getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(List<PayTypeBean> payStatus) {
        this.payStatus = payStatus;
    }

    public List<PayTypeBean> getChgWay() {
        return chgWay;
    }

    public void setChgWay(List<PayTypeBean> chgWay) {
        this.chgWay = chgWay;
    }

    public List<PayTypeBean> getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(List<PayTypeBean> withdraw) {
        this.withdraw = withdraw;
    }

    public List<PayTypeBean> getSettlement() {
        return settlement;
    }

    public void setSettlement(List<PayTypeBean> settlement) {
        this.settlement = settlement;
    }

    public List<PayTypeBean> getRefund() {
        return refund;
    }

    public void setRefund(List<PayTypeBean> refund) {
        this.refund = refund;
    }

    /**
     * Pairs a display name with an int code; nothing here makes codes unique within a list, so two
     * items may share a code.
     */
    public static class PayTypeBean {

        private String name;
        private int code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

}
