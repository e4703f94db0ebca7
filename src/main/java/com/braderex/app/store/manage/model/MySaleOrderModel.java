/*
 * Read-only beans for the sale-order list: data is a list of orders, and each order has its codes
 * as text, its amount and its goods lines, each with a name and a count.
 */
package com.braderex.app.store.manage.model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * 我的销售订单列表
 */
public class MySaleOrderModel extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        /** 1 注册类, 2 交易类, 3 服务类 */
        private String orderTypeCode;
        /** 0 未付款 ... 9 已付款待财务确认 */
        private String tradeStatus;
        /**
         * With no setter, it holds only what parsing put there, or 0.0 if the answer lacks the
         * field.
         */
        private double money;
        private List<GoodsDetailBean> goodsDetail;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderTypeCode() {
            return orderTypeCode;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public double getMoney() {
            return money;
        }

        public List<GoodsDetailBean> getGoodsDetail() {
            return goodsDetail;
        }

        /**
         * Mirrors the detail model's goods line field for field.
         */
        public static class GoodsDetailBean {
            private String name;
            private int num;

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
