/*
 * Opens PersonalInformationActivity with a plain explicit Intent, passing no extras and asking for
 * no result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.PersonalInformationActivity;

/**
 * 类的作用:个人资料
 */

public class PersonalInformationActivityEntry {
    public static void toPersonalInformationActivity(Activity activity) {
        Intent intent = new Intent(activity,PersonalInformationActivity.class);
        activity.startActivity(intent);
    }
}
