package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.OrderDetail;

/**
 * 合并支付生成的支付单
 */
public class MultiplePayResp extends BaseResp<OrderDetail> {
}
