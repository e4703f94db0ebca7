/*
 * Plain holder of five String fields, each with a getter and setter, with no checks or conversion.
 */
package com.braderex.app.model;

/**
 * One recommended goods item as RecommendAdapter shows it: id, kind (goodType), name, price text
 * and image address.
 */
public class GoodsBean {
    /**
     * Kept as text, so compare ids with equals rather than ==.
     */
    private String id;
    /**
     * Also text, so matching on a kind means comparing strings.
     */
    private String goodType;
    private String goodName;
    /**
     * Text, not a number: any parsing or formatting of the price happens outside this class.
     */
    private String goodPrice;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
