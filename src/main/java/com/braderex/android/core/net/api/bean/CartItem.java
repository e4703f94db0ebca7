/*
 * Holds one cart line: product identity, quantity, prices with their display labels, a selection
 * flag and two option maps, all in private fields behind getters and setters. Prices are boxed
 * Double and may be null, while commissionFee is a primitive that defaults to 0.0. typeId and
 * commissionFee have getters only, so nothing in this class changes them.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.HashMap;

public class CartItem implements Serializable {

    private int cartItemId;
    private int productId;
    private int goodType;
    private int qty;
    /**
     * Boxed so it can be null; unboxing a null price into double arithmetic throws
     * NullPointerException.
     */
    private Double price;
    private String priceLabel;
    private Double finalPrice;
    private String finalPriceLabel;
    private String productName;
    private String imageUrl;
    private int transType;
    /**
     * Stored as an int rather than a boolean, and this class does not limit it to particular
     * values.
     */
    private int isSelected;
    /**
     * Both maps start empty, so their getters return a non-null map unless a setter stored null;
     * the getter hands back the live map, so a caller that changes it changes this item.
     */
    private HashMap<String, String> propertyOptionValues = new HashMap<String, String>();
    private HashMap<String, String> propertyTags = new HashMap<String, String>();
    private int typeId;
    private double commissionFee;



    /**
     * getCarItemId and getCartItemId both read cartItemId, and setCarItemId writes it, so either
     * getter sees the same value.
     */
    public int getCarItemId() {
        return cartItemId;
    }

    public void setCarItemId(int carItemId) {
        this.cartItemId = carItemId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public Double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getFinalPriceLabel() {
        return finalPriceLabel;
    }

    public void setFinalPriceLabel(String finalPriceLabel) {
        this.finalPriceLabel = finalPriceLabel;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public HashMap<String, String> getPropertyOptionValues() {
        return propertyOptionValues;
    }

    public void setPropertyOptionValues(HashMap<String, String> propertyOptionValues) {
        this.propertyOptionValues = propertyOptionValues;
    }

    public HashMap<String, String> getPropertyTags() {
        return propertyTags;
    }

    public void setPropertyTags(HashMap<String, String> propertyTags) {
        this.propertyTags = propertyTags;
    }

    public int getCartItemId() {
        return cartItemId;
    }

    public int getTypeId() {
        return typeId;
    }

    public double getCommissionFee() {
        return commissionFee;
    }
}
