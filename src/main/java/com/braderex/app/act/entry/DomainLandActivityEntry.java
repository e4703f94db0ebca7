/*
 * Starts DomainLandActivity directly from the caller, with no extras and no request for a result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.DomainLandActivity;

/**
 * 类的作用:登录域名注册页面登录
 */

public class DomainLandActivityEntry {
    public static void toDomainLandActivity(Activity activity) {
        Intent intent = new Intent(activity, DomainLandActivity.class);
        activity.startActivity(intent);
    }
}
