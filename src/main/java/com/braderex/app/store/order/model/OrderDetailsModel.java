/*
 * Read-only beans the order detail answer is parsed into: one DataBean holds the order's status,
 * times, amounts, payment, contract subject and items. The items reuse MyOrderModel's
 * ServiceLogBean, so list rows and detail rows share one type. Because the whole model is
 * Serializable, that class has to stay Serializable too.
 */
package com.braderex.app.store.order.model;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情（orderapi/orderdetail）：订单状态、进度、金额、支付方式、合同主体和订单里的商品项。
 */
public class OrderDetailsModel extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderId;
        private String supplyId;
        private int tradeStatus;
        private String serviceDesc;
        /**
         * Times are longs here, not text as in the progress model.
         */
        private long createTime;
        private long payTime;
        private String shopName;
        /**
         * Three separate amounts arrive, and this class derives none of them from another.
         */
        private double orderAmount;
        private double amount;
        private double payAmount;
        /**
         * payCategory is text here, not an int as in the payment answer, so its values are
         * compared as strings.
         */
        private String payCategory;
        private String compactSubjectType;
        private String subjectName;
        private String businessLicense;
        private String registeredAddress;
        /**
         * Java serialization of a DataBean writes this list too, and with it every ServiceLogBean
         * it holds.
         */
        private List<MyOrderModel.DataBean.ServiceLogBean> serviceLog;

        public String getOrderId() {
            return orderId;
        }

        public String getSupplyId() {
            return supplyId;
        }

        public int getTradeStatus() {
            return tradeStatus;
        }

        public String getServiceDesc() {
            return serviceDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public String getShopName() {
            return shopName;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public double getAmount() {
            return amount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getPayCategory() {
            return payCategory;
        }

        public String getCompactSubjectType() {
            return compactSubjectType;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public List<MyOrderModel.DataBean.ServiceLogBean> getServiceLog() {
            return serviceLog;
        }
    }
}
