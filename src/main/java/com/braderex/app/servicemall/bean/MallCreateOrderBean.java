/*
 * Carries order data in three nested levels: a wrapper extending BaseBean whose data field holds
 * one main order, which in turn holds a list of sub-orders. The classes only store and return
 * values. No method computes, checks or links amounts, so totals at the main level and in each
 * sub-order stay whatever the setters or the source data put in. The main order and each sub-order
 * have their own orderType, userId, payAmount and totalAmount, held separately.
 */
package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

public class MallCreateOrderBean extends BaseBean {

    /**
     * Null until setData is called or the source data fills it, so callers must check it before
     * reading the order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The int and double fields below read 0 when never set, so an absent value looks the same
         * as a real zero. The String fields read null instead.
         */
        private int accessChannel;
        private int clientType;
        private String mainOrderNo;
        private int memberId;
        private int orderType;
        private double payAmount;
        private double totalAmount;
        private String userId;
        /**
         * The setter stores the given list reference itself, so later changes to that list show
         * through getRpcSubOrderDTOs. It is null when unset and may also be empty.
         */
        private List<RpcSubOrderDTOsBean> rpcSubOrderDTOs;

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

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public void setMainOrderNo(String mainOrderNo) {
            this.mainOrderNo = mainOrderNo;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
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

        public List<RpcSubOrderDTOsBean> getRpcSubOrderDTOs() {
            return rpcSubOrderDTOs;
        }

        public void setRpcSubOrderDTOs(List<RpcSubOrderDTOsBean> rpcSubOrderDTOs) {
            this.rpcSubOrderDTOs = rpcSubOrderDTOs;
        }

        /**
         * One sub-order entry. Like the main order, it has no link back to its parent and no rule
         * tying its amounts to the main order's.
         */
        public static class RpcSubOrderDTOsBean {

            /**
             * Held as an int, not a boolean, so any int value is kept as given.
             */
            private int isDoubleAdvance;
            /**
             * The four discount amounts sit beside payAmount and totalAmount with no code relating
             * them, so any sum or check is left to callers.
             */
            private double memberDisc;
            private int orderType;
            private double payAmount;
            private double promotionDisc;
            /**
             * A raw int with no named values in this class; it is 0 when unset.
             */
            private int status;
            private double strategyDisc;
            /**
             * Kept as a String and null when unset. Nothing here checks that it is unique within
             * the list.
             */
            private String subOrderNo;
            private double ticketDisc;
            private double totalAmount;
            /**
             * userId and userName here are separate from the main order's userId and are not kept
             * in step with it.
             */
            private String userId;
            private String userName;

            public int getIsDoubleAdvance() {
                return isDoubleAdvance;
            }

            public void setIsDoubleAdvance(int isDoubleAdvance) {
                this.isDoubleAdvance = isDoubleAdvance;
            }

            public double getMemberDisc() {
                return memberDisc;
            }

            public void setMemberDisc(double memberDisc) {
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

            public double getPromotionDisc() {
                return promotionDisc;
            }

            public void setPromotionDisc(double promotionDisc) {
                this.promotionDisc = promotionDisc;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public double getStrategyDisc() {
                return strategyDisc;
            }

            public void setStrategyDisc(double strategyDisc) {
                this.strategyDisc = strategyDisc;
            }

            public String getSubOrderNo() {
                return subOrderNo;
            }

            public void setSubOrderNo(String subOrderNo) {
                this.subOrderNo = subOrderNo;
            }

            public double getTicketDisc() {
                return ticketDisc;
            }

            public void setTicketDisc(double ticketDisc) {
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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
