/*
 * Opens DrawingLandActivity through a plain explicit Intent, carrying no extras and expecting no
 * result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.DrawingLandActivity;

/**
 * 类的作用:图纸登录页面
 */

public class DrawingLandActivityEntry {
    public static void toDrawingLandActivity(Activity activity) {
        Intent intent = new Intent(activity, DrawingLandActivity.class);
        activity.startActivity(intent);
    }
}
