/*
 * Opens TrademarkLandActivity through the inherited helper, passing only the caller and the target
 * class.
 */
package com.braderex.app.act.entry;

import android.app.Activity;

import com.braderex.app.act.TrademarkLandActivity;

public class TrademarkLandActivityEntry extends BaseActivityEntry {
    public static void toActivity(Activity activity) {
        toActivity(activity,TrademarkLandActivity.class);
    }

}
