/*
 * Opens FeedbackActivity through the inherited launch helper, passing only the caller and the
 * target class.
 */
package com.braderex.app.act.entry;

import android.app.Activity;

import com.braderex.app.act.FeedbackActivity;

/**
 * 类的作用:意见反馈
 */
public class FeedbackActivityEntry extends BaseActivityEntry{
    public static void toActivity(Activity activity) {
        toActivity(activity,FeedbackActivity.class);
    }

}
