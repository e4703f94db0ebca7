/*
 * Cart summary with an item count, a VenderCart list per shop, and totals, exposed through getters
 * and setters. The totals are boxed Double, so each may be null while unset, and unboxing a null
 * throws.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCart implements Serializable {
    private int itemCount;
    private List<VenderCart> shops;
    private Double grandtotal;
    private String subtotalLabel;
    private Double subtotal;
    /**
     * Holds a Double, like grandtotal. Its accessors repeat the get prefix: getGetGrandtotalLabel
     * and setGetGrandtotalLabel.
     */
    private Double getGrandtotalLabel;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<VenderCart> getShops() {
        return shops;
    }

    /**
     * Stores the given list itself, so later changes to that list show up in the cart.
     */
    public void setShops(List<VenderCart> shops) {
        this.shops = shops;
    }

    public Double getGetGrandtotalLabel() {
        return getGrandtotalLabel;
    }

    public void setGetGrandtotalLabel(Double getGrandtotalLabel) {
        this.getGrandtotalLabel = getGrandtotalLabel;
    }

    public Double getGrandtotal() {
        return grandtotal;
    }

    public void setGrandtotal(Double grandtotal) {
        this.grandtotal = grandtotal;
    }

    public String getSubtotalLabel() {
        return subtotalLabel;
    }

    public void setSubtotalLabel(String subtotalLabel) {
        this.subtotalLabel = subtotalLabel;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }
}
