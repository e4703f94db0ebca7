/*
 * Serializable product model with private fields and getters. Most fields start at non-null
 * defaults: empty strings, empty lists and maps, and -1 for productId and typeId, so -1 means that
 * id was never set. Only parentproductId and checked have setters. checked defaults to true and
 * tracks cart selection on the client.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Product implements Serializable {
    private String sellerId = "";
    /**
     * Free-form extra attributes keyed by name. getAddMap returns this same map, so callers can
     * add entries to it in place.
     */
    private HashMap<String, Object> addMap = new HashMap<>();
    private int productId = -1;

    /** 父productid */
    private int parentproductId;
    /** ID同购物车接口中ProductType的值 */
    private int typeId = -1;
    private String productName = "";
    private List<String> imageUrls = new ArrayList<>();
    private String imageUrl = "";
    private double price = 0d;
    private String typeName = "";
    /**
     * Unlike the other strings, description and usericon have no default and stay null unless they
     * are filled.
     */
    private String description;
    private List<PropertyOption> skuProperties = new ArrayList<>();
    private HashMap<String, SkuProduct> skuPrices = new HashMap<>();

    /**抢注赠送信息*/
    private String introduce = "";
    /** 头像 */
    private String usericon;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getParentproductId() {
        return parentproductId;
    }

    public void setParentproductId(int parentproductId) {
        this.parentproductId = parentproductId;
    }

    /**
     * No setter exists for this field, so it stays false unless deserialization sets it.
     */
    private boolean isCollection = false;

    private boolean checked = true; // 选择购物车用

    public String getIntroduce() {
        return introduce;
    }

    public String getUsericon() {
        return usericon;
    }

    public String getSellerId() {
        return sellerId;
    }

    public HashMap<String, Object> getAddMap() {
        return addMap;
    }

    public int getProductId() {
        return productId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getProductName() {
        return productName;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public double getPrice() {
        return price;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDescription() {
        return description;
    }

    public List<PropertyOption> getSkuProperties() {
        return skuProperties;
    }

    /**
     * Returns the stored map itself, so any change a caller makes shows up in this product.
     */
    public HashMap<String, SkuProduct> getSkuPrices() {
        return skuPrices;
    }

    public boolean isCollection(){
        return isCollection;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
