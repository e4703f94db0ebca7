/*
 * Starts OtherActivity for a result keyed by BaseActivity.REQUEST_CODE_OTHER_MYFRAGMENT, so the
 * caller's onActivityResult must check that constant.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.BaseActivity;
import com.braderex.app.act.OtherActivity;

public class OtherActivityEntry extends BaseActivityEntry {
    public static void toOtherActivity(Activity activity) {
        Intent intent = new Intent(activity, OtherActivity.class);
        activity.startActivityForResult(intent, BaseActivity.REQUEST_CODE_OTHER_MYFRAGMENT);
    }
}
