/*
 * Starts RevenueLandActivity from the given activity with an empty explicit Intent and no result
 * requested.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.RevenueLandActivity;

/**
 * 类的作用:登录收益登陆页面
 */
public class RevenueLandActivityEntry {

    public static void toRevenueLandActivity(Activity activity) {
        Intent intent = new Intent(activity, RevenueLandActivity.class);
        activity.startActivity(intent);
    }
}
