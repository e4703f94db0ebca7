/*
 * Carries the data for creating a member order. That data is a main order with amounts, channel,
 * client type and user and member IDs, plus a list of sub-orders and a breakdown of other payment
 * sources. The outer class and its two static nested classes are plain getter and setter holders.
 * The only computed value is the nested sum of the prepaid, gift and reward amounts. Because the
 * nested classes are static, each one can be built on its own and then attached through the outer
 * setters. Nothing checks that the main amounts agree with the sub-orders.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

public class CreateMemberOrderBean {
    /**
     * No codes are listed for the main order type. Each sub-order has its own orderType, and
     * setting one does not set the other.
     */
    private int orderType;
    /**
     * Held apart from payAmount below: nothing derives payAmount from totalAmount minus discounts,
     * so both must be set.
     */
    private double totalAmount;          //总金额'
    private int accessChannel;            //对应提供商id
    private int clientType;                       // 客户端类型   1-pc  2-app  3-微信  4-h5微网
    private double payAmount;
    /**
     * The main order number is a String and each sub-order carries its own subOrderNo; nothing
     * links the two.
     */
    private String mainOrderNo;
    /**
     * A String user ID, while memberId is an int. Each sub-order also has its own userId field.
     */
    private String userId;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getAccessChannel() {
        return accessChannel;
    }

    public void setAccessChannel(int accessChannel) {
        this.accessChannel = accessChannel;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Declared after its accessors and defaults to 0 until set.
     */
    private int memberId;

    /**
     * A static nested holder for the other payment sources. Its amounts default to 0.0, so any
     * unset part adds nothing to the sum.
     */
    public static class RpcOrderOtherDisc{
        private double  prepaidAmount;//预付款
        private double  giftAmount;  //赠金
        private double  rewardAmount;//奖励金

        public double getPrepaidAmount() {
            return prepaidAmount;
        }

        public void setPrepaidAmount(double prepaidAmount) {
            this.prepaidAmount = prepaidAmount;
        }

        public double getGiftAmount() {
            return giftAmount;
        }

        public void setGiftAmount(double giftAmount) {
            this.giftAmount = giftAmount;
        }

        public double getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }
        //预付款、赠金与奖励金之和
        public double getZstPayAmount(){
            // Calls the getters rather than reading the fields, so a subclass that overrides a
            // getter changes the sum. For example, prepaid 100.0, gift 20.5 and reward 0.0 give
            // 120.5. Double addition can drift, so 0.1 + 0.2 returns 0.30000000000000004.
            return getPrepaidAmount()+getGiftAmount()+getRewardAmount();
        }
    }

    public RpcOrderOtherDisc getRpcOrderOtherDisc() {
        return rpcOrderOtherDisc;
    }

    public void setRpcOrderOtherDisc(RpcOrderOtherDisc rpcOrderOtherDisc) {
        this.rpcOrderOtherDisc = rpcOrderOtherDisc;
    }

    private RpcOrderOtherDisc rpcOrderOtherDisc;

    /**
     * A static nested holder for one sub-order. Its discounts are ints while its amounts are
     * doubles.
     */
    public static class RpcSubOrderDTOsBean {
        private int isDoubleAdvance;        //是否双倍预付款
        /**
         * The discount fields here are int, so they hold whole values only. In arithmetic with
         * payAmount they are widened to double.
         */
        private int memberDisc;              //会员优惠
        private int orderType;               //子订单类型  1：新机构(试机用户)(crm)  2：老机构(正式用户)(crm)  3：商城 4：机构升级
        private double payAmount;             //应付金额
        private int promotionDisc;            //促销优惠
        /**
         * No codes are listed for this status; it reads 0 when unset.
         */
        private int status;                      //状态
        private int strategyDisc;             //政策优惠
        private String subOrderNo;            //子订单号
        private int ticketDisc;               //票券优惠
        private double totalAmount;           //总金额'

        public int getIsDoubleAdvance() {
            return isDoubleAdvance;
        }

        public void setIsDoubleAdvance(int isDoubleAdvance) {
            this.isDoubleAdvance = isDoubleAdvance;
        }

        public int getMemberDisc() {
            return memberDisc;
        }

        public void setMemberDisc(int memberDisc) {
            this.memberDisc = memberDisc;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public int getPromotionDisc() {
            return promotionDisc;
        }

        public void setPromotionDisc(int promotionDisc) {
            this.promotionDisc = promotionDisc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStrategyDisc() {
            return strategyDisc;
        }

        public void setStrategyDisc(int strategyDisc) {
            this.strategyDisc = strategyDisc;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }

        public void setSubOrderNo(String subOrderNo) {
            this.subOrderNo = subOrderNo;
        }

        public int getTicketDisc() {
            return ticketDisc;
        }

        public void setTicketDisc(int ticketDisc) {
            this.ticketDisc = ticketDisc;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * The sub-order keeps its own user ID, separate from the outer userId, and nothing copies
         * one to the other.
         */
        private String userId;      //用户ID
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<RpcSubOrderDTOsBean> getRpcSubOrderDTOs() {
        return rpcSubOrderDTOs;
    }

    public void setRpcSubOrderDTOs(List<RpcSubOrderDTOsBean> rpcSubOrderDTOs) {
        this.rpcSubOrderDTOs = rpcSubOrderDTOs;
    }

    /**
     * Null until setRpcSubOrderDTOs runs. The setter stores the caller's list reference, so later
     * edits to that list show up here.
     */
    private List<RpcSubOrderDTOsBean> rpcSubOrderDTOs;
}
