/*
 * Starts PatentLandActivity from the given activity with an empty explicit Intent and no result
 * requested.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.PatentLandActivity;

/**
 * 类的作用:登录专利登录页面
 */

public class PatentLandActivityEntry {
    public static void toPatentLandActivity(Activity activity) {
        Intent intent = new Intent(activity, PatentLandActivity.class);
        activity.startActivity(intent);
    }

}
