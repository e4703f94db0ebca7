package com.braderex.app.serviceshop.bean;

import java.io.Serializable;

/**
 * One priced spec of a product detail: an entry of {@link GoodsDetailBean.DataBean#getSpecPrices()},
 * keyed by the spec's guid. specKey is the id the cart and the order take as "goodsId".
 */
public class SpecBean implements Serializable {
    private String specKey;
    private String specName;
    private double specPrice;
    private int specStock;
    private String productId;

    public String getSpecKey() {
        return specKey;
    }

    public String getSpecName() {
        return specName;
    }

    public double getSpecPrice() {
        return specPrice;
    }

    public int getSpecStock() {
        return specStock;
    }

    public String getProductId() {
        return productId;
    }
}
