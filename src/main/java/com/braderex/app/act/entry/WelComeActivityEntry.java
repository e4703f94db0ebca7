/*
 * Starts the welcome screen from the given activity, using an explicit Intent with no extras and
 * no result expected.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.WelcomeActivity;

/**
 * ================================================
 * 描    述：欢迎页入口类
 * ================================================
 */
public class WelComeActivityEntry {
    public static void toWelcomeActivity(Activity context){
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }
}
