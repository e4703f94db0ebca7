/*
 * One shop group on the confirm-order page: shop info, the ordered SKUs, gift SKUs of the same
 * item type, and the group's discount and payable totals.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

/**
 * 确认订单的商品分组（店铺）
 */
public class GroupListBean {

    private String shopName;
    private String shopIcon;
    private int shopType;
    /**
     * Ordered items and gifts share the type CheckoutSkuListBean, so only the list an item comes
     * from tells them apart.
     */
    private List<CheckoutSkuListBean> checkoutSkuList;
    //赠品
    private List<CheckoutSkuListBean> giftSkuList;
    //优惠总额
    private double totalDiscount;
    //实付总额
    private double totalRealPrice;

    public String getShopName() {
        return shopName;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public int getShopType() {
        return shopType;
    }

    public List<CheckoutSkuListBean> getCheckoutSkuList() {
        return checkoutSkuList;
    }

    public List<CheckoutSkuListBean> getGiftSkuList() {
        return giftSkuList;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public double getTotalRealPrice() {
        return totalRealPrice;
    }
}
