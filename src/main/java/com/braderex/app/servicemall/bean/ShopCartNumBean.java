package com.braderex.app.servicemall.bean;

import com.braderex.app.lib.common.module.mall.bean.CartCountBean;
import com.braderex.app.model.BaseBean;

/**
 * Reply of openapi/V1/cart/getCartCount on the legacy path: the number of goods in the cart.
 */
public class ShopCartNumBean extends BaseBean {

    private CartCountBean data;

    public CartCountBean getData() {
        return data;
    }
}
