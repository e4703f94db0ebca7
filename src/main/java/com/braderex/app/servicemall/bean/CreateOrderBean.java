/*
 * Data model for a created order: the outer bean wraps one DataBean holding main-order figures,
 * and DataBean holds a list of RpcSubOrderDTOsBean entries, each with its own amounts, discounts,
 * status and number. Every class is plain getters and setters. No total is summed from the
 * sub-orders and no amount is checked against another, so any agreement between the two levels
 * comes only from the data set into them.
 */
package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

public class CreateOrderBean extends BaseBean{

    /**
     * Null until setData runs; read getData() with a null check.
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
         * accessChannel, clientType and orderType are int codes that read 0 when never set; the
         * class gives their values no meaning.
         */
        private int accessChannel;
        private int clientType;
        private String mainOrderNo;
        private int memberId;
        private int orderType;
        /**
         * Amounts are doubles, so decimal sums can round: 0.1 + 0.2 gives 0.30000000000000004.
         * Format or round them before showing or comparing them.
         */
        private double payAmount;
        private double totalAmount;
        /**
         * userId is a String while memberId is an int; both are kept here, and userId appears
         * again on each sub-order, with nothing keeping them equal.
         */
        private String userId;
        /**
         * Null until setRpcSubOrderDTOs runs; the getter hands back this same list, not a copy.
         */
        private List<RpcSubOrderDTOsBean> rpcSubOrderDTOs;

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

        public List<RpcSubOrderDTOsBean> getRpcSubOrderDTOs() {
            return rpcSubOrderDTOs;
        }

        public void setRpcSubOrderDTOs(List<RpcSubOrderDTOsBean> rpcSubOrderDTOs) {
            this.rpcSubOrderDTOs = rpcSubOrderDTOs;
        }

        /**
         * One sub-order: it repeats orderType, payAmount, totalAmount and userId from the main
         * order as separate fields, plus its own number, status and discounts.
         */
        public static class RpcSubOrderDTOsBean {

            /**
             * isDoubleAdvance is an int rather than a boolean, so it holds whatever number the
             * data carries.
             */
            private int isDoubleAdvance;
            /**
             * The four discount fields memberDisc, promotionDisc, strategyDisc and ticketDisc are
             * ints and hold whole numbers only, while the amounts beside them are doubles.
             */
            private int memberDisc;
            private int orderType;
            private double payAmount;
            private int promotionDisc;
            /**
             * status is an int here, unlike the String status in CommentServiceBean's
             * StatusDTOBean.
             */
            private int status;
            private int strategyDisc;
            private String subOrderNo;
            private int ticketDisc;
            private double totalAmount;
            private String userId;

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
        }
    }
}
