/*
 * Holds one park row of the keyword search, read through getters only.
 */
package com.braderex.app.search.bean;

/**
 * 园区
 */
public class ParkBean extends SearchBaseBean {

    /** 产品类型，逗号分隔 */
    private String productCategory;
    /** 行业分类名称 */
    private String categoryName;
    /** 产品面积 (㎡) */
    private String productArea;
    /** 地址 */
    private String address;

    public String getProductCategory() {
        return productCategory;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Kept as a String, so the ㎡ value may carry any text and needs parsing for math.
     */
    public String getProductArea() {
        return productArea;
    }

    public String getAddress() {
        return address;
    }
}
