/*
 * Holds one recommended item as a plain bean: an image URL, a title and a float price. Each value
 * is read and written through its own getter and setter, with no checks, so any of them may be
 * null or zero until set.
 */
package com.braderex.app.shopcart.model;

/**
 * Describe:推荐列表实体类
 */

public class RecommendModel {
    private String imgUrl;
    private String titleRecommen;
    private float priceRecommen;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitleRecommen() {
        return titleRecommen;
    }

    public void setTitleRecommen(String titleRecommen) {
        this.titleRecommen = titleRecommen;
    }

    public float getPriceRecommen() {
        return priceRecommen;
    }

    public void setPriceRecommen(float priceRecommen) {
        this.priceRecommen = priceRecommen;
    }
}
