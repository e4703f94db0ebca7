/*
 * Singleton wrapper for the order-payment call. getOrderPay puts the token on an OrderPayReq and
 * calls the five-argument request overload, passing addurlPath through to it and expecting a
 * CheckoutResp.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.OrderPayReq;
import com.braderex.android.core.net.api.resp.CheckoutResp;

public class OrderPayAPI extends BaseAPI {
    public static OrderPayAPI instance;

    private OrderPayAPI(Context context) {
        super(context);
    }

    public static OrderPayAPI getInstance(Context context) {
        if (instance == null) {
            instance = new OrderPayAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void getOrderPay(String token, String addurlPath, APIListener<CheckoutResp> apiListener) {
        OrderPayReq req =new OrderPayReq();
        req.token=token;
        // null goes as the second argument, and addurlPath is forwarded unchanged as the third.
        request(req, null,addurlPath,apiListener, CheckoutResp.class);
    }
}
