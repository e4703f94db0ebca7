package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Order;

import java.util.List;

/**
 * 我的订单列表
 */
public class OrderResp extends BaseResp<List<Order>> {
}
