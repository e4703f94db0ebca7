/*
 * Beans the order list answer is parsed into: each DataBean is one order, and its serviceLog holds
 * one ServiceLogBean per item. Both nested classes are Serializable, which lets an order be
 * written into an Intent or Bundle together with its items. ServiceLogBean is also reused by
 * OrderDetailsModel for the items of a single order. No setters exist, so the values come only
 * from parsing.
 */
package com.braderex.app.store.order.model;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表（orderapi/myorder）：每个订单的状态、店铺、总价和订单里的商品项（serviceLog）。
 */
public class MyOrderModel extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderId;
        /**
         * tradeStatus is an int here, while the sale-order models keep their status as text.
         */
        private int tradeStatus;
        private String shopName;
        private double orderAmount;
        /**
         * Null when the answer has no items.
         */
        private List<ServiceLogBean> serviceLog;

        public String getOrderId() {
            return orderId;
        }

        public int getTradeStatus() {
            return tradeStatus;
        }

        public String getShopName() {
            return shopName;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public List<ServiceLogBean> getServiceLog() {
            return serviceLog;
        }

        /** 订单里的一个商品项（服务单） */
        public static class ServiceLogBean implements Serializable {
            private String id;
            private String serviceNo;
            private String goodsName;
            private String goodsTypeName;
            /**
             * Price and quantity are ints, unlike the order's double orderAmount, so they carry no
             * fractional part.
             */
            private int goodsOriginalPrice;
            private int goodsQuantity;
            private int goodsStatus;
            private int itemSelectedCount;
            private String cover;

            public String getId() {
                return id;
            }

            public String getServiceNo() {
                return serviceNo;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsTypeName() {
                return goodsTypeName;
            }

            public int getGoodsOriginalPrice() {
                return goodsOriginalPrice;
            }

            public int getGoodsQuantity() {
                return goodsQuantity;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public int getItemSelectedCount() {
                return itemSelectedCount;
            }

            public String getCover() {
                return cover;
            }

            /**
             * Lists only id, serviceNo, goodsName, goodsQuantity and goodsStatus; price, type
             * name, cover and itemSelectedCount are left out.
             */
            @Override
            public String toString() {
                return "ServiceLogBean{id='" + id + "', serviceNo='" + serviceNo + "', goodsName='" + goodsName
                        + "', goodsQuantity=" + goodsQuantity + ", goodsStatus=" + goodsStatus + "}";
            }
        }
    }
}
