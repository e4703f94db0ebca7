/*
 * Opens MyFavoritesActivity from the given activity with an explicit Intent and no extras or
 * result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.MyFavoritesActivity;

/**
 * 类的作用:我的收藏
 */

public class MyFavoritesActivityEntry {

    public static void toMyFavoritesActivity(Activity activity) {
        Intent intent = new Intent(activity, MyFavoritesActivity.class);
        activity.startActivity(intent);
    }
}
