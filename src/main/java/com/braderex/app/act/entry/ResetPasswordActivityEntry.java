/*
 * Opens ResetPasswordActivity through the inherited helper, passing only the caller and the target
 * class.
 */
package com.braderex.app.act.entry;

import android.app.Activity;

import com.braderex.app.act.ResetPasswordActivity;

public class ResetPasswordActivityEntry extends BaseActivityEntry {
    public static void toActivity(Activity context) {
        toActivity(context, ResetPasswordActivity.class);
    }
}
