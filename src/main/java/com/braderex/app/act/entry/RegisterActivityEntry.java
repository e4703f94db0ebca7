/*
 * Starts RegisterActivity with a plain explicit Intent rather than the inherited helper; no result
 * is requested.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.RegisterActivity;

/**
 * 类的作用:注册
 */
public class RegisterActivityEntry extends BaseActivityEntry{

    public static void toActivity(Activity activity) {
        Intent intent=new Intent(activity,RegisterActivity.class);
        activity.startActivity(intent);
    }
}
