/*
 * Holds one token String, null until a caller assigns it.
 */
package com.braderex.android.core.net.api.req;

public class OrderPayReq extends BaseReq {

    public String token;//待支付订单 支付方式传递参数
}
