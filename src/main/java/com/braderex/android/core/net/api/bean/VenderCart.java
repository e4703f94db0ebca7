/*
 * Read-only bean for one shop's group in a cart response. It holds the shop's id, name, subtotal
 * as a number and as a display label, type, and item list. getItems returns the parsed list
 * itself, which is null when absent.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车中一个店铺的商品组
 */
public class VenderCart implements Serializable {
    private int shopId;
    private String shopName;
    private double shopPriceTotal;
    private String shopPriceTotalLabel;
    private int shopType;
    private List<CartItem> items;

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public double getShopPriceTotal() {
        return shopPriceTotal;
    }

    public String getShopPriceTotalLabel() {
        return shopPriceTotalLabel;
    }

    public int getShopType() {
        return shopType;
    }

    public List<CartItem> getItems() {
        return items;
    }
}
