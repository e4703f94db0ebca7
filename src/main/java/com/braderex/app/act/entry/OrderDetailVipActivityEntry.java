/*
 * Opens OrderDetailForVipActivity for a result under request code 1000, putting refId, orderId,
 * orderTag and channel into same-named extras.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.OrderDetailForVipActivity;

public class OrderDetailVipActivityEntry extends BaseActivityEntry {

    /**
     * Reached from OrderDetailActivityEntry for any refId other than 0 or 1, which is then
     * forwarded as is.
     */
    public static void toActivity(Activity context, int refId, String orderId, String orderTag, String channel) {
        Intent intent = new Intent(context, OrderDetailForVipActivity.class);
        intent.putExtra("refId", refId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderTag", orderTag);
        intent.putExtra("channel", channel);
        context.startActivityForResult(intent,1000);
    }
}
