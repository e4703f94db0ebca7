package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.CopyrightLandActivity;

/**
 * 类的作用:跳转版权登陆页面
 */
public class CopyrightLandActivityEntry {

    public static void toCopyrightLandActivity(Activity activity) {
        Intent intent = new Intent(activity, CopyrightLandActivity.class);
        activity.startActivity(intent);
    }

}
