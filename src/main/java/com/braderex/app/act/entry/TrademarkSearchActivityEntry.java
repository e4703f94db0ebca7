/*
 * Small launcher for the trademark search screen. One overload opens it plainly. The other passes
 * "isJump" as true along with a keyword and a type, so the screen can start with that search
 * already set.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.TrademarkSearchActivity;

public class TrademarkSearchActivityEntry extends BaseActivityEntry {
    public static void toActivity(Activity context) {
        toActivity(context, TrademarkSearchActivity.class);
    }
    public static void toActivity(Activity context,String keyword,String type) {
        Intent intent = new Intent();
        intent.putExtra("isJump", true);
        intent.putExtra("keyword", keyword);
        intent.putExtra("type", type);
        toActivity(context, TrademarkSearchActivity.class,intent);
    }
}
