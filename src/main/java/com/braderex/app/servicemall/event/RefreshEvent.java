/*
 * Carries refresh flags. The one-argument constructor sets only isOrder, and the two-argument
 * constructor sets isShop and isGoods. Any flag the chosen constructor leaves out stays false
 * unless a setter changes it afterwards.
 */
package com.braderex.app.servicemall.event;

/**
 * 刷新订单或商品列表
 */
public class RefreshEvent {

    private boolean isOrder;

    private boolean isShop;

    private boolean isGoods;

    public RefreshEvent(boolean isOrder) {
        this.isOrder = isOrder;
    }

    public RefreshEvent(boolean isShop, boolean isGoods) {
        this.isShop = isShop;
        this.isGoods = isGoods;
    }

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    public boolean isShop() {
        return isShop;
    }

    public boolean isGoods() {
        return isGoods;
    }

    public void setShop(boolean shop) {
        isShop = shop;
    }

    public void setGoods(boolean goods) {
        isGoods = goods;
    }
}
