/*
 * Holds the similar-goods reply as a list of plain items read only through getters; getData
 * returns the list itself, not a copy.
 */
package com.braderex.app.servicemall.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Reply of openapi/V1/cart/getRecommendGoods for the similar goods list: goods like a cart item.
 */
public class SimilarGoods extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goodsId;
        private String name;
        private String pic;
        /**
         * Kept as a double, unlike the string amounts of the refund beans.
         */
        private double price;

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }
    }
}
