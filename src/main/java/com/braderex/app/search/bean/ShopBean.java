/*
 * Holds one shop row of the keyword search; both values stay joined, so callers split them.
 */
package com.braderex.app.search.bean;

/**
 * 店铺
 */
public class ShopBean extends SearchBaseBean {

    /** 主营业务，逗号分隔 */
    private String majorBusiness;
    /** 商品名称，逗号分隔 */
    private String goodsName;

    public String getMajorBusiness() {
        return majorBusiness;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
