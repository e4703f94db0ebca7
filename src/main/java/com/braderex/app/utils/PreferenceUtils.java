package com.braderex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values of the legacy screens (search history, city name, pay choices) in the default
 * preferences file of the given Context. getString answers "" for a missing key.
 */
public class PreferenceUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void setFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }
}
