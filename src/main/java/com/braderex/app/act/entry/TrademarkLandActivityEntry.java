package com.braderex.app.act.entry;

import android.app.Activity;

import com.braderex.app.act.RevenueLandActivity;

public class TrademarkLandActivityEntry extends BaseActivityEntry {
    public static void toActivity(Activity activity) {
        // Targets RevenueLandActivity, the same page RevenueLandActivityEntry opens.
        toActivity(activity,RevenueLandActivity.class);
    }

}
