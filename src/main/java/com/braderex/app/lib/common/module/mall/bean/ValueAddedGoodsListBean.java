/*
 * Read-only pairing of a goods name with its SKU list; unlike TaglistBean it is not Serializable.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

/**
 * 加价购商品
 */
public class ValueAddedGoodsListBean {

    private String goodsName;
    private List<SkuListBean> skuList;

    public String getGoodsName() {
        return goodsName;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }
}
