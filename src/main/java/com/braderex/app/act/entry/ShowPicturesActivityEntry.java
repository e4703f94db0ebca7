/*
 * Starts ShowPicturesActivity with the picture URL strings under the "pictures" extra, sent as a
 * string array list; no result is requested.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.ShowPicturesActivity;

import java.util.ArrayList;

public class ShowPicturesActivityEntry extends BaseActivityEntry{
    public static void toActivity(Activity context,ArrayList<String> urls){
        Intent intent = new Intent(context, ShowPicturesActivity.class);
        intent.putStringArrayListExtra("pictures",urls);
        context.startActivity(intent);
    }
}
