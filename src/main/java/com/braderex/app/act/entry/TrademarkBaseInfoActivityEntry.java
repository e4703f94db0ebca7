/*
 * Opens TrademarkBaseInfoActivity with regNo under the "regNo" extra, started directly rather than
 * through the inherited helper.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.TrademarkBaseInfoActivity;

public class TrademarkBaseInfoActivityEntry extends BaseActivityEntry{

    public static void toActivity(Activity activity, String regNo) {
        Intent intent = new Intent(activity, TrademarkBaseInfoActivity.class);
        intent.putExtra("regNo",regNo);
        activity.startActivity(intent);
    }
}
