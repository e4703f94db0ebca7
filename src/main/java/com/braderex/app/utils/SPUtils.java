/*
 * Reads and writes typed values in the "share_data" preferences file through MyApplication's
 * context, so callers need no Context of their own. put and get choose the typed accessor from the
 * runtime class of the value or of the default. The named helpers fix both the type and the
 * default. Every write is applied asynchronously.
 */
package com.braderex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.braderex.app.application.MyApplication;

/**
 * Values kept in the app's own preferences file, without a Context at the call site. get/put
 * keep the type of the value (String, Integer, Boolean, Float, Long); get answers the default
 * when the key is missing.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        // Any other object, null included, is stored as its String.valueOf text, so null is saved
        // as "null" and a Double 1.5 as "1.5".
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        // The class of the default picks the getter. Reading a key with a type other than the
        // stored one throws ClassCastException: get(k, 0) after put(k, "5") fails.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A String default, a null default or a default of any other type reads the key as a
        // String; a missing key with a Double default of 1.5 returns "1.5".
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void saveBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static void saveLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
