/*
 * Describes one recommended or similar product by id, name, picture and price. The price is a
 * double, and its default 0 falls in the negotiable-price case.
 */
package com.braderex.app.lib.common.module.mall.bean;

/**
 * 推荐（相似）商品
 * price 0 or below shows "面议".
 */
public class GoodsRecommendBean {

    private long goodsId;
    private String name;
    private String pic;
    private double price;

    public long getGoodsId() {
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
