package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

/**
 * Reply of openapi/V1/orderapi/goodsRefundApply: the preview of a refund (amount, serial number,
 * sub-order, pay time) and the sign to send back with the submit.
 */
public class RefundMoneyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goodsCheckPrice;
        private String serialNumber;
        private String subOrderNo;
        private String payTime;
        private String sign;

        public String getGoodsCheckPrice() {
            return goodsCheckPrice;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getSign() {
            return sign;
        }
    }
}
