/*
 * Opens SettingsActivity with a plain explicit Intent, passing nothing and expecting no result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.SettingsActivity;

/**
 * 类的作用:设置
 */

public class SettingsActivityEntry  {
    public static void toSettingsActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }
}
