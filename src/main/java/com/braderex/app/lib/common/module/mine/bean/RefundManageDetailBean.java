/*
 * Models a refund detail in two parts: one RpcRefundDetailDTOBean with a goods list, reason,
 * prices and timing values, and a list of RpcRefundNegotiateDTOListBean entries, each holding
 * files, operator, price, remark and status. Every class here implements Serializable, so the
 * whole graph can go through Java serialization as long as the runtime List objects are
 * serializable too. None declares a serialVersionUID, so each id is derived from the class's shape
 * and adding or removing a field changes it. Fields have getters only and keep Java defaults when
 * not set.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.util.List;

public class RefundManageDetailBean implements Serializable {
    /**
     * Single detail object; null if never set, so callers check before reading it.
     */
    private RpcRefundDetailDTOBean rpcRefundDetailDTO;
    /**
     * May be null rather than an empty list when unset.
     */
    private List<RpcRefundNegotiateDTOListBean> rpcRefundNegotiateDTOList;

    public RpcRefundDetailDTOBean getRpcRefundDetailDTO() {
        return rpcRefundDetailDTO;
    }

    public List<RpcRefundNegotiateDTOListBean> getRpcRefundNegotiateDTOList() {
        return rpcRefundNegotiateDTOList;
    }

    public static class RpcRefundDetailDTOBean implements Serializable {
        /**
         * Times are mixed: this and remainTime are longs, while orderPayTime and updateTime are
         * strings, so they need separate handling.
         */
        private long buyerInterveneTime;
        private int detailStatus;
        private int interveneAccept;
        private int interveneStatus;
        private int invoiceType;
        private int isSendInvoice;
        /**
         * Primitive double, so an unset price and a price of zero both read 0.0.
         */
        private double negotiateRefundPrice;
        private String orderPayTime;
        /**
         * This is the ReasonTypeBean nested in this class, a distinct type from the one in
         * RpcRefundNegotiateDTOListBean despite the same shape, so values cannot be assigned
         * across them.
         */
        private ReasonTypeBean reasonType;
        /**
         * Goods covered by this detail; each entry holds its own price and deduction amounts.
         */
        private List<RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean> refundGoodsInfoList;
        private long refundId;
        private List<String> refundInvoiceNos;
        private long remainTime;
        private String sellerName;
        private String serialNumber;
        private int shopType;
        private int status;
        private String subOrderNo;
        /**
         * A typeName is also reachable through reasonType; the two are separate fields and nothing
         * here keeps them equal.
         */
        private String typeName;
        private String updateTime;

        public long getBuyerInterveneTime() {
            return buyerInterveneTime;
        }

        public int getDetailStatus() {
            return detailStatus;
        }

        public int getInterveneAccept() {
            return interveneAccept;
        }

        public int getInterveneStatus() {
            return interveneStatus;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public int getIsSendInvoice() {
            return isSendInvoice;
        }

        public double getNegotiateRefundPrice() {
            return negotiateRefundPrice;
        }

        public String getOrderPayTime() {
            return orderPayTime;
        }

        public ReasonTypeBean getReasonType() {
            return reasonType;
        }

        public List<RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean> getRefundGoodsInfoList() {
            return refundGoodsInfoList;
        }

        public long getRefundId() {
            return refundId;
        }

        public List<String> getRefundInvoiceNos() {
            return refundInvoiceNos;
        }

        public long getRemainTime() {
            return remainTime;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public int getShopType() {
            return shopType;
        }

        public int getStatus() {
            return status;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * One goods line: the price and each deduction are separate doubles, and nothing in this
         * class relates them to each other.
         */
        public static class RefundGoodsInfoListBean implements Serializable {
            private String goodsName;
            private String goodsPic;
            private double negotiateRefundPrice;
            private double otherDeduct;
            private double payAmount;
            private double publicDeduct;
            private double serviceDeduct;
            private String serviceNo;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public double getNegotiateRefundPrice() {
                return negotiateRefundPrice;
            }

            public double getOtherDeduct() {
                return otherDeduct;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public double getPublicDeduct() {
                return publicDeduct;
            }

            public double getServiceDeduct() {
                return serviceDeduct;
            }

            public String getServiceNo() {
                return serviceNo;
            }
        }

        /**
         * Holds only typeName; compare instances by that value, since this class does not override
         * equals.
         */
        public static class ReasonTypeBean implements Serializable {
            private String typeName;

            public String getTypeName() {
                return typeName;
            }
        }
    }

    /**
     * One entry of the list; operationType and status are raw ints with no meaning fixed here, and
     * statusDesc carries text alongside status.
     */
    public static class RpcRefundNegotiateDTOListBean implements Serializable {
        /**
         * File references as plain strings; null when none were set.
         */
        private List<String> files;
        private int operationType;
        private String operator;
        private ReasonTypeBean reasonType;
        private double refundPrice;
        private String remark;
        private int status;
        private String statusDesc;
        private String updateTime;

        public List<String> getFiles() {
            return files;
        }

        public int getOperationType() {
            return operationType;
        }

        public String getOperator() {
            return operator;
        }

        public ReasonTypeBean getReasonType() {
            return reasonType;
        }

        public double getRefundPrice() {
            return refundPrice;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Same shape as RpcRefundDetailDTOBean.ReasonTypeBean but a separate class, so converting
         * between them means copying typeName.
         */
        public static class ReasonTypeBean implements Serializable {
            private String typeName;

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
