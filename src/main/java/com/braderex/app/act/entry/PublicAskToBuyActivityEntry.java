/*
 * Opens PublicAskToBuyActivity from the given activity with an explicit Intent, no extras and no
 * result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.PublicAskToBuyActivity;

/**
 * 类的作用:众求购
 */

public class PublicAskToBuyActivityEntry {


    public static void toPublicAskToBuyActivity(Activity activity) {
        Intent intent = new Intent(activity, PublicAskToBuyActivity.class);
        activity.startActivity(intent);
    }
}
