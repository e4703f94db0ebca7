/*
 * Opens OrderDetailForHuijuActivity for a result under request code 1000, carrying refId, orderId,
 * orderTag and channel as same-named extras.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.OrderDetailForHuijuActivity;

/**
 * 类的作用:汇桔网订单跳转界面
 */

public class OrderDetailHuijuActivityEntry extends BaseActivityEntry {

    /**
     * The Lianrui and VIP launchers use the same keys and request code 1000, so onActivityResult
     * cannot tell these screens apart by code.
     */
    public static void toActivity(Activity context, int refId, String orderId, String orderTag, String channel) {
        Intent intent = new Intent(context, OrderDetailForHuijuActivity.class);
        intent.putExtra("refId", refId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderTag", orderTag);
        intent.putExtra("channel", channel);
        context.startActivityForResult(intent,1000);
    }
}
