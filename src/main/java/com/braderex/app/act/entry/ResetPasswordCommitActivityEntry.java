/*
 * Opens ResetPasswordCommitActivity, handing over the phone number under the "phone" extra; no
 * result is requested.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.ResetPasswordCommitActivity;

/**
 * 类的作用:重置密码
 */

public class ResetPasswordCommitActivityEntry {
    public static void toResetPasswordCommitActivity(Activity activity, String phone) {
        Intent intent=new Intent(activity,ResetPasswordCommitActivity.class);
        intent.putExtra("phone",phone);
        activity.startActivity(intent);

    }
}
