/*
 * Read-only Gson bean for one line in an order. getPropertyTags returns the parsed map itself, so
 * a caller's changes alter this item; it is null when the JSON has no propertyTags.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 订单中的一件商品：商品、名称、数量、价格和下单时填写的属性(联系人、电话、预约信息…)
 */
public class OrderItem implements Serializable {
    private Product product;
    private String name;
    private int qty;
    private double price;
    private Map<String, String> propertyTags;

    public Product getProduct() {
        return product;
    }

    public String getName() {
        return name;
    }

    public int getQty() {
        return qty;
    }

    public double getPrice() {
        return price;
    }

    public Map<String, String> getPropertyTags() {
        return propertyTags;
    }
}
