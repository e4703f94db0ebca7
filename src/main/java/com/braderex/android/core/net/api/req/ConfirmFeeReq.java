/*
 * Holds one orderTag String, null until a caller assigns it.
 */
package com.braderex.android.core.net.api.req;

/**
 * 订单确认接口
 */
public class ConfirmFeeReq extends BaseReq {

    public String orderTag;
}
