/*
 * Despite the class name, opens ForgetPasswordActivity, and does so for a result under request
 * code 100 rather than directly.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.ForgetPasswordActivity;

/**
 * 类描述：重置密码
 */

public class ResetPwdActivityEntry {
    public static void toResetPwdActivity(Activity activity) {
    Intent intent=new Intent(activity, ForgetPasswordActivity.class);
    activity.startActivityForResult(intent, 100);
}
}
