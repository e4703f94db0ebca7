/*
 * Holds a pages count and a list of ResultBean rows, each a read-only summary with shop, goods,
 * prices and status. Fields have no setters and keep Java defaults until set by reflection.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class RefundManagerBean {
    private int pages;
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Money types differ: applyRefundPrice is a double while negotiateRefundPrice is a string,
         * so compare them only after converting one.
         */
        private double applyRefundPrice;
        private String createTime;
        private String goodsName;
        private String negotiateRefundPrice;
        private String serialNumber;
        private String shopName;
        /**
         * status is a string here, unlike the int status of RpcRefundDetailDTOBean in the detail
         * bean.
         */
        private String status;
        private String statusDesc;
        private String subOrderNo;

        public double getApplyRefundPrice() {
            return applyRefundPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getNegotiateRefundPrice() {
            return negotiateRefundPrice;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }
    }
}
