/*
 * Mutable bean for a shop's header row in the cart list. It has the same shop fields as VenderCart
 * but no items, plus a choose flag for selecting the whole shop. Each field has a getter and a
 * setter.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

/**
 * 购物车中一个店铺的行(父项)：店铺的编号、名称、小计和类型，以及是否整店选中
 */
public class ShoppingCartParent implements Serializable {
    private int shopId;
    private String shopName;
    private double shopPriceTotal;
    private String shopPriceTotalLabel;
    private int shopType;
    /**
     * choose starts as false, and nothing in this class ties it to the selection state of the
     * shop's items.
     */
    private boolean choose;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getShopPriceTotal() {
        return shopPriceTotal;
    }

    public void setShopPriceTotal(double shopPriceTotal) {
        this.shopPriceTotal = shopPriceTotal;
    }

    public String getShopPriceTotalLabel() {
        return shopPriceTotalLabel;
    }

    public void setShopPriceTotalLabel(String shopPriceTotalLabel) {
        this.shopPriceTotalLabel = shopPriceTotalLabel;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
