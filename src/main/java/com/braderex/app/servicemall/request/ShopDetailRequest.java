/*
 * Sends a token-less POST to the given path and publishes the parsed ShopDetailsEvaluateBean on
 * the default EventBus, so the result reaches subscribers for that bean type instead of being
 * returned to the caller.
 */
package com.braderex.app.servicemall.request;

import android.content.Context;
import android.util.Log;

import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.bean.ShopDetailsEvaluateBean;
import com.braderex.app.utils.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求店铺详情评价，结果通过 EventBus 发出
 */
public class ShopDetailRequest
{
    public static void getNoToken(Context context, String path)
    {
        OkHttpUtil.postNoToken(context, path)
                .build()
                .execute(new BeanCallback<ShopDetailsEvaluateBean>(context)
                {
                    @Override
                    public void onSuccess(ShopDetailsEvaluateBean data)
                    {
                        Log.e("TAG", "onSuccess: --->" + data.toString());
                        EventBus.getDefault().post(data);
                    }
                });
    }
}
