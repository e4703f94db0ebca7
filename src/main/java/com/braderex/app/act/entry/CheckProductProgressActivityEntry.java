/*
 * Starts CheckProductProgressActivity from the given activity, passing the order id as the
 * "orderId" extra; no result is requested.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.CheckProductProgressActivity;

/**
 * 类的作用:查看产品进度
 */
public class CheckProductProgressActivityEntry {
    public static void toActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, CheckProductProgressActivity.class);
        intent.putExtra("orderId",orderId);
        activity.startActivity(intent);
    }
}
