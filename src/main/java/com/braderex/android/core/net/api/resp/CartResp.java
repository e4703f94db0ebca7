package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.ShoppingCart;

/**
 * 购物车(同步操作后的整车)
 */
public class CartResp extends BaseResp<ShoppingCart> {
}
