/*
 * Read-only tree of a tag's goods: a tag holds a list of GoodslistBean items, and both types are
 * Serializable so the whole list can go through Java serialization.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺首页商品模块的标签及其商品
 */
public class TaglistBean implements Serializable {

    private List<GoodslistBean> goodslist;

    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    /**
     * 商品，price为0时显示价格面议
     */
    public static class GoodslistBean implements Serializable {
        private String id;
        private String goodsname;
        private String goodspic;
        /**
         * Left unset, price stays 0.0 and so falls into the zero-price case.
         */
        private double price;

        public String getId() {
            return id;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoodspic() {
            return goodspic;
        }

        public double getPrice() {
            return price;
        }
    }
}
