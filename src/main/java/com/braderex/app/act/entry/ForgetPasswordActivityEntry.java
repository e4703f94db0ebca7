/*
 * Starts ForgetPasswordActivity with a plain explicit Intent; the caller gets no result back.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.ForgetPasswordActivity;

/**
 * 类的作用:忘记密码
 */
public class ForgetPasswordActivityEntry {

    public static void toForgetPasswordActivity(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }
}
