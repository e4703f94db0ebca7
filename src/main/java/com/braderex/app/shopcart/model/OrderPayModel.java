package com.braderex.app.shopcart.model;

import com.braderex.app.model.BaseBean;

/**
 * Answer of appPayApi/appPay: the way the payment went (payCategory 0 balance, 1 Alipay, 2 WeChat)
 * and, for WeChat, the signed request fields the WeChat SDK is called with.
 */
public class OrderPayModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int payCategory;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private long timestamp;
        private String sign;

        public int getPayCategory() {
            return payCategory;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
