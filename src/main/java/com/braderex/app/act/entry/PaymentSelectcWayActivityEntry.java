/*
 * Builds the same five extras for PaymentSelectWayActivity in two methods. They differ only in how
 * the screen is started: plain, or for a result under request code 1001.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.PaymentSelectWayActivity;

public class PaymentSelectcWayActivityEntry extends BaseActivityEntry{

    /**
     * The price parameter travels under the key "orderPrice" as a double, not as "price"; refId
     * goes in as an int extra.
     */
    public static void toPaymentSelectWayActivity(Activity activity, int refId, String orderId, String orderTag, String name, double price) {
        Intent intent = new Intent(activity, PaymentSelectWayActivity.class);
        intent.putExtra("refId",refId);
        intent.putExtra("orderId",orderId);
        intent.putExtra("orderTag",orderTag);
        intent.putExtra("orderPrice",price);
        intent.putExtra("name",name);
        activity.startActivity(intent);
    }

    /**
     * The extra keys must stay in step with the method above, since both feed the same screen;
     * only the request code 1001 is added here.
     */
    public static void toActivityForResult(Activity activity, int refId, String orderId, String orderTag, String name, double price) {
        Intent intent = new Intent(activity, PaymentSelectWayActivity.class);
        intent.putExtra("refId",refId);
        intent.putExtra("orderId",orderId);
        intent.putExtra("orderTag",orderTag);
        intent.putExtra("orderPrice",price);
        intent.putExtra("name",name);
        activity.startActivityForResult(intent, 1001);
    }
}
