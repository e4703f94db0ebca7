/*
 * Holds a recommended product's logo URL and name; field and getter names keep underscores, e.g.
 * getProduct_name.
 */
package com.braderex.app.search.bean;

/**
 * 搜索结果页推荐位 B 的一个商品
 **/
public class SearchResultRecommendGoodsTwoBean {

    private String product_logo_url;
    private String product_name;

    public String getProduct_logo_url() {
        return product_logo_url;
    }

    public String getProduct_name() {
        return product_name;
    }
}
