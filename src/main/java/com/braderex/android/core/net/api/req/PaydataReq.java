/*
 * Holds an int paytype with orderId and orderTag Strings.
 */
package com.braderex.android.core.net.api.req;

public class PaydataReq extends BaseReq {
    public int paytype; //微信支付或支付宝支付
    public String orderId;
    public String orderTag;
}
