package com.braderex.app.lib.common.module.main.bean;

/**
 * Description: 凑单/活动商品
 * price and priceForOrderBy are shown as they come, either may be empty.
 */
public class PutTogetherCardBean {

    private long goodsId;
    private long skuId;
    private String name;
    private String icon;
    private String price;
    private String priceForOrderBy;

    public long getGoodsId() {
        return goodsId;
    }

    public long getSkuId() {
        return skuId;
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

    public String getPriceForOrderBy() {
        return priceForOrderBy;
    }
}
