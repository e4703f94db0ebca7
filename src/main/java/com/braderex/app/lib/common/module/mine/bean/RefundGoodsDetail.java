/*
 * Carries the data for one refund request on a sub-order: several order and refund amounts, seller
 * and user names, invoice flags and numbers, and two nested lists, one of goods entries and one of
 * refund reason types. Every member is a plain field with a getter and setter, and nothing here
 * computes or checks a value. Totals, selection rules and agreement between the outer record and
 * its items are left to the code that fills and reads it. The nested classes are static, so their
 * instances stand alone without an enclosing RefundGoodsDetail.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

/**
 * Does not implement Serializable, and neither do its nested classes, so passing an instance
 * through Java object serialization throws NotSerializableException.
 */
public class RefundGoodsDetail {

    /**
     * Amounts are binary doubles, so decimal values are approximate: 0.1 + 0.2 evaluates to
     * 0.30000000000000004, which matters wherever these prices are summed or compared for
     * equality.
     */
    private double applyRefundPrice;
    private int memberId;
    private double negotiateRefundPrice;
    private double orderPayAmount;
    /**
     * Kept as the raw string received; no parsing or format check happens here.
     */
    private String orderPayTime;
    private String sellerName;
    private int shopType;
    private String subOrderNo;
    private String userName;
    /**
     * Both lists are null until set, and the getters hand back the stored list itself, so a caller
     * that adds or removes entries changes this bean's contents.
     */
    private List<RefundGoodsInfoListBean> refundGoodsInfoList;
    private List<RefundReasonTypeListBean> refundReasonTypeList;


    /**
     * Invoice flags are primitive ints and default to 0 when not set; this class gives no meaning
     * to particular values.
     */
    private int isSendInvoice;
    private int invoiceType;
    /**
     * Null until set, like the other lists; an empty list and a null list are distinct states that
     * the reader must handle.
     */
    private List<String> orderInvoiceNos;

    public double getApplyRefundPrice() {
        return applyRefundPrice;
    }

    public void setApplyRefundPrice(double applyRefundPrice) {
        this.applyRefundPrice = applyRefundPrice;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public double getNegotiateRefundPrice() {
        return negotiateRefundPrice;
    }

    public void setNegotiateRefundPrice(double negotiateRefundPrice) {
        this.negotiateRefundPrice = negotiateRefundPrice;
    }

    public double getOrderPayAmount() {
        return orderPayAmount;
    }

    public void setOrderPayAmount(double orderPayAmount) {
        this.orderPayAmount = orderPayAmount;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<RefundGoodsInfoListBean> getRefundGoodsInfoList() {
        return refundGoodsInfoList;
    }

    public void setRefundGoodsInfoList(List<RefundGoodsInfoListBean> refundGoodsInfoList) {
        this.refundGoodsInfoList = refundGoodsInfoList;
    }

    public List<RefundReasonTypeListBean> getRefundReasonTypeList() {
        return refundReasonTypeList;
    }

    public void setRefundReasonTypeList(List<RefundReasonTypeListBean> refundReasonTypeList) {
        this.refundReasonTypeList = refundReasonTypeList;
    }

    public int getIsSendInvoice() {
        return isSendInvoice;
    }

    public void setIsSendInvoice(int isSendInvoice) {
        this.isSendInvoice = isSendInvoice;
    }


    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public List<String> getOrderInvoiceNos() {
        return orderInvoiceNos;
    }

    public void setOrderInvoiceNos(List<String> orderInvoiceNos) {
        this.orderInvoiceNos = orderInvoiceNos;
    }

    /**
     * One goods entry in the refund; it repeats memberId and subOrderNo from the outer record, and
     * nothing here keeps the two copies in agreement.
     */
    public static class RefundGoodsInfoListBean {

        private int categoryId;
        private String categoryName;
        private int count;
        private int goodsId;
        private int goodsInstId;
        private String goodsName;
        private String goodsPic;
        /**
         * Unit price, pay amount and the three deductions are independent doubles; no method
         * derives one from another, so payAmount is never checked against goodsPrice times count.
         */
        private double goodsPrice;
        private int mainOrderId;
        private int memberId;
        private double payAmount;
        /**
         * Defaults to false, and setSelected simply overwrites it, so any toggle or
         * single-selection rule across the list must be applied by the caller.
         */
        private boolean selected;
        /**
         * sellerId is a String while the other ids in this class are ints, so comparing it with a
         * numeric id needs a conversion.
         */
        private String sellerId;
        private String serverStatusName;
        private String serviceNo;
        private String shopName;
        private int skuId;
        /**
         * Free text; no set of allowed status values is defined here.
         */
        private String status;
        private int subOrderId;
        private String subOrderNo;
        /**
         * Primitive int defaulting to 0; the class defines no set of valid trade types.
         */
        private int tradeType;
        /**
         * Deductions default to 0.0 when never set, which reads the same as an explicit zero
         * deduction.
         */
        private double publicDeduct;
        private double serviceDeduct;
        private double otherDeduct;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsInstId() {
            return goodsInstId;
        }

        public void setGoodsInstId(int goodsInstId) {
            this.goodsInstId = goodsInstId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getMainOrderId() {
            return mainOrderId;
        }

        public void setMainOrderId(int mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getServerStatusName() {
            return serverStatusName;
        }

        public void setServerStatusName(String serverStatusName) {
            this.serverStatusName = serverStatusName;
        }

        public String getServiceNo() {
            return serviceNo;
        }

        public void setServiceNo(String serviceNo) {
            this.serviceNo = serviceNo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(int subOrderId) {
            this.subOrderId = subOrderId;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }

        public void setSubOrderNo(String subOrderNo) {
            this.subOrderNo = subOrderNo;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public double getPublicDeduct() {
            return publicDeduct;
        }

        public void setPublicDeduct(double publicDeduct) {
            this.publicDeduct = publicDeduct;
        }

        public double getServiceDeduct() {
            return serviceDeduct;
        }

        public void setServiceDeduct(double serviceDeduct) {
            this.serviceDeduct = serviceDeduct;
        }

        public double getOtherDeduct() {
            return otherDeduct;
        }

        public void setOtherDeduct(double otherDeduct) {
            this.otherDeduct = otherDeduct;
        }
    }

    /**
     * Pairs a numeric reason type with its display text; nothing stops two entries from sharing a
     * type, so a lookup by type cannot rely on this class for uniqueness.
     */
    public static class RefundReasonTypeListBean {

        private int type;
        private String typeName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
