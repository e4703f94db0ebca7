package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.OrderDetail;

/**
 * 订单详情
 */
public class OrderDetailResp extends BaseResp<OrderDetail> {
}
