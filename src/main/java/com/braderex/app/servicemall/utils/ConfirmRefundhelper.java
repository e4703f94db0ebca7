/*
 * Posts goodsInstId and subOrderId to the refund-confirmation endpoint with the user token while
 * showing a loading indicator. The response goes only to the caller's BeanCallback; nothing is
 * returned.
 */
package com.braderex.app.servicemall.utils;

import android.content.Context;

import com.braderex.app.base.BeanCallback;
import com.braderex.app.utils.OkHttpUtil;

import java.util.HashMap;

/**
 * @describe 获取退款确认信息的帮助类
 */
public class ConfirmRefundhelper {
    private static String TAG = "ConfirmRefundhelper";

    public static void sendAuthCodeData(Context context, String goodsInstId, String subOrderId, BeanCallback beanCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsInstId", goodsInstId);
        params.put("subOrderId", subOrderId);
        OkHttpUtil.postByTokenAndShowLoading(context, "openapi/V1/orderapi/getRefundConfirmInfo", params)
                .build()
                .execute(beanCallback);
    }
}
