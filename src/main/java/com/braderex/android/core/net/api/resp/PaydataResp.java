package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Paydata;

/**
 * 支付参数
 */
public class PaydataResp extends BaseResp<Paydata> {
}
