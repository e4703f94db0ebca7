package com.braderex.app.mall.event;

/**
 * 下单时的赠品 sku，作为 creatOrder 的 gifts 列表项序列化提交。
 */
public class GiftSkuId {

    private int skuId;

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
