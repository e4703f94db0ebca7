/*
 * Two ways into MainActivity through the inherited helper: with no extras, or passing a
 * caller-built Intent along to the helper.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.MainActivity;

public class MainActivityEntry extends BaseActivityEntry {

    public static void toActivity(Activity context) {
        toActivity(context, MainActivity.class);
    }

    public static void toActivity(Activity context, Intent data) {
        toActivity(context, MainActivity.class, data);
    }
}
