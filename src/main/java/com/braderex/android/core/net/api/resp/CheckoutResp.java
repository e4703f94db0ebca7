package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.OrderGroup;

import java.util.List;

/**
 * 确认订单：按商家分组的订单
 */
public class CheckoutResp extends BaseResp<List<OrderGroup>> {
}
