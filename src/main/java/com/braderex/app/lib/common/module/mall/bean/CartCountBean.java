/*
 * Wraps the number of items in the cart; an object that is never filled reads 0.
 */
package com.braderex.app.lib.common.module.mall.bean;

/**
 * 购物车商品数量
 */
public class CartCountBean {

    private int cartCount;

    public int getCartCount() {
        return cartCount;
    }
}
