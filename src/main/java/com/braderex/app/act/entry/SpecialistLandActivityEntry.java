/*
 * Starts SpecialistLandActivity from the given activity with an explicit Intent, no extras and no
 * result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.SpecialistLandActivity;

/**
 * 类的作用:登录专员登录页面
 */

public class SpecialistLandActivityEntry {


    public static void toSpecialistLandActivity(Activity activity) {
        Intent intent = new Intent(activity, SpecialistLandActivity.class);
        activity.startActivity(intent);
    }
}
