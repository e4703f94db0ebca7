/*
 * Read-only bean for one SKU variant, holding its product id, price and trade type. It has no
 * setters, so only deserialization sets these values.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

/**
 * 一个 SKU(规格组合)的商品：商品 id、价格和交易类型；Product.skuPrices 以 "~" 连接的规格值为键
 */
public class SkuProduct implements Serializable {
    private int productId;
    private double skuPrice;
    private String tradeType;

    public int getProductId() {
        return productId;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public String getTradeType() {
        return tradeType;
    }
}
