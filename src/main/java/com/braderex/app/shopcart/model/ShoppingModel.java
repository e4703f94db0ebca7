/*
 * Beans the cart answer is parsed into: ShoppingModel wraps one DataBean whose cart list holds the
 * rows. DataBean and CartBean implement Serializable, so a whole cart or a single row can be
 * written into an Intent or Bundle, while ShoppingModel itself declares no such interface. Every
 * field has a plain setter, which is what allows a row to be put together on the client without
 * any server answer.
 */
package com.braderex.app.shopcart.model;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The older shopping cart (orderapi/membercart): the member's cart rows. A row is also built by hand
 * for a single goods item bought at once, and is handed to the order confirmation as an extra.
 */
public class ShoppingModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing a DataBean also writes every CartBean in cart, which is why CartBean has to be
     * Serializable as well.
     */
    public static class DataBean implements Serializable {
        /**
         * Null when the answer has no cart list; an empty list simply means a cart with no rows.
         */
        private List<CartBean> cart;

        public List<CartBean> getCart() {
            return cart;
        }

        public void setCart(List<CartBean> cart) {
            this.cart = cart;
        }

        /** One cart row; check is the row's tick in the cart list, kept on the client only. */
        public static class CartBean implements Serializable {
            /**
             * A row built on the client carries only the fields its builder sets; the rest keep
             * Java defaults: null for the strings, 0 for goodPrice and goodsQuantity, false for
             * check.
             */
            private String id;
            private String userId;
            private String productId;
            private String type;
            private String serviceType;
            private String goodName;
            private String cover;
            private double goodPrice;
            private int goodsQuantity;
            /**
             * Starts false on each new row and changes only through setCheck, since the field is
             * private.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getGoodName() {
                return goodName;
            }

            public void setGoodName(String goodName) {
                this.goodName = goodName;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public double getGoodPrice() {
                return goodPrice;
            }

            public void setGoodPrice(double goodPrice) {
                this.goodPrice = goodPrice;
            }

            public int getGoodsQuantity() {
                return goodsQuantity;
            }

            public void setGoodsQuantity(int goodsQuantity) {
                this.goodsQuantity = goodsQuantity;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
