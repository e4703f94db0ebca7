package com.braderex.android.core.net.api.resp;

import com.braderex.app.lib.common.module.pay.bean.PayDataBean;

/**
 * 支付参数
 */
public class PaydataResp extends BaseResp<PayDataBean> {
}
