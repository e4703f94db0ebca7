/*
 * Opens StatementActivity with a plain explicit Intent; nothing is passed in and no result comes
 * back.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.StatementActivity;

/**
 * 类的作用:跳转到注册协议页面
 */

public class StatementActivityEntry  {
    public static void toStatementActivity(Activity activity) {
        Intent intent = new Intent(activity, StatementActivity.class);
        activity.startActivity(intent);

    }
}
