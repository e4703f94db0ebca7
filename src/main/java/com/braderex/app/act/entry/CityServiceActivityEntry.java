/*
 * Launches CityServiceActivity for a result, so the caller's onActivityResult receives the outcome
 * tagged with REQUEST_CODE.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.CityServiceActivity;

/**
 * 城市服务页面跳转
 */
public class CityServiceActivityEntry {

    /**
     * Private, so a caller checking the result must match the value 101 itself.
     */
    private static final int REQUEST_CODE = 101;

    public static void toCityServiceActivity(Activity activity) {
        Intent intent = new Intent(activity, CityServiceActivity.class);
        activity.startActivityForResult(intent,REQUEST_CODE);
    }
}
