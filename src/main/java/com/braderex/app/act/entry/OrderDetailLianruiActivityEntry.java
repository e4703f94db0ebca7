/*
 * Opens OrderDetailForLianruiActivity for a result under request code 1000, with refId, orderId,
 * orderTag and channel as extras of the same names.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.OrderDetailForLianruiActivity;

/**
 * 类的作用:连锐
 */

public class OrderDetailLianruiActivityEntry extends BaseActivityEntry {

    /**
     * refId is passed as an int extra even though it is always 1 when reached through
     * OrderDetailActivityEntry.
     */
    public static void toActivity(Activity context, int refId, String orderId, String orderTag, String channel) {
        Intent intent = new Intent(context, OrderDetailForLianruiActivity.class);
        intent.putExtra("refId", refId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderTag", orderTag);
        intent.putExtra("channel", channel);
        context.startActivityForResult(intent,1000);
    }
}
