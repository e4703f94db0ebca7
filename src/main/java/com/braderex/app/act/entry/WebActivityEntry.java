/*
 * Opens a web view for a URL, titled with the online consultant string, passing opening animation
 * code 5 and back animation code 6.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.R;
import com.braderex.app.content.activity.WebViewActivity;

public class WebActivityEntry extends BaseActivityEntry {
    public static void toActivity(Activity activity, String url){
        Intent i = new Intent();
        i.putExtra("title", activity.getString(R.string.online_consultant));
        i.putExtra("url", url);
        toActivity(activity, WebViewActivity.class, i, 5, 6);
    }
}
