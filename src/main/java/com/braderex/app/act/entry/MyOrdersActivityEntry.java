/*
 * Opens OrderActivity, not a class named after this entry, with no extras and no result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.OrderActivity;

/**
 * 类的作用:跳转订单首页
 */

public class MyOrdersActivityEntry {


    public static void toMyOrdersActivity(Activity activity) {
        Intent intent = new Intent(activity, OrderActivity.class);
        activity.startActivity(intent);
    }
}
