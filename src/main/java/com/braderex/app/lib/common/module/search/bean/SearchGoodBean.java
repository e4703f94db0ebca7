/*
 * A read-only goods result with a long id, a name, an icon, and a price kept as a string, so no
 * numeric rounding happens here.
 */
package com.braderex.app.lib.common.module.search.bean;

/**
 * description:商品搜索结果
 */
public class SearchGoodBean {

    private long goodsId;
    private String name;
    private String icon;
    private String price;

    public long getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }
}
