/*
 * Keeps one private preferences file for static string reads and writes. getInstance must run once
 * before putString or getString, because those use the static preferences field, and only the
 * constructor sets it.
 */
package com.braderex.android.core.IO;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局SharedPreferences，应用启动时getInstance(Context)初始化后即可使用静态读写方法
 */
public class SharedPreferencesLoader {

    private static final String PREFERENCES_NAME = "braderex_core";

    private static SharedPreferencesLoader instance;
    private static SharedPreferences preferences;

    private SharedPreferencesLoader(Context context) {
        // Uses the application context, so the stored SharedPreferences does not hold on to the
        // caller's activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call uses its context; later calls ignore theirs and return the same
     * instance.
     */
    public static synchronized SharedPreferencesLoader getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesLoader(context);
        }
        return instance;
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background and returns at once, and getString sees the new
        // value immediately.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return 未保存过时返回null
     */
    public static String getString(String key) {
        return preferences.getString(key, null);
    }
}
