/*
 * Starts TechnologyLandActivity directly from the caller with an empty explicit Intent and no
 * request for a result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.TechnologyLandActivity;

/**
 * 类的作用:跳转技术登录页面
 */
public class TechnologyLandActivityEntry {
    public static void toTechnologyLandActivity(Activity activity) {
        Intent intent = new Intent(activity, TechnologyLandActivity.class);
        activity.startActivity(intent);
    }
}
