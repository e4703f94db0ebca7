/*
 * Opens the search home screen through the base helper with no extras or animation code.
 */
package com.braderex.app.act.entry;

import android.app.Activity;

import com.braderex.app.search.act.SearchHomeTwoActivity;

public class SearchActivityEntry extends BaseActivityEntry {

    public static void toActivity(Activity context) {
        toActivity(context, SearchHomeTwoActivity.class);
    }
}
