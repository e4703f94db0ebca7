/*
 * Reads and writes app preferences stored in a private SharedPreferences file named after the
 * package. putParam and getParam pick the typed accessor from the runtime class of the value or
 * the default. They support String, Integer, Boolean, Float and Long, and writes go through apply.
 */
package com.braderex.common.basic.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.braderex.common.basic.AppContext;

public class SharedPreUtils {

    /**
     * Evaluated once when the class loads, so AppContext must already hold a Context before any
     * method here is first used.
     */
    private static String DEFAULT_FILE_NAME = AppContext.getContext().getPackageName();

    private static SharedPreferences getSharedPreferences() {
        return AppContext.getContext().getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putParam(String key, Object value) {
        put(key, value);
    }

    public static Object getParam(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences prefs = getSharedPreferences();
        return prefs.getString(key, defValue);
    }

    public static boolean isExist(String key) {
        SharedPreferences prefs = getSharedPreferences();
        return prefs.contains(key);
    }

    public static void deleteParam(String key) {
        deleteParam(DEFAULT_FILE_NAME, key);
    }

    /**
     * Lets a key be removed from any private preferences file, not only the default one.
     */
    public static void deleteParam(String fileName, String key) {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }


    /**
     * object must not be null, since its class is read. A type outside the five handled, such as
     * Double, writes nothing, though apply is still called. apply updates memory at once and
     * writes to disk in the background.
     */
    private static void put(String key, Object object) {
        SharedPreferences prefs = getSharedPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        String simpleName = object.getClass().getSimpleName();
        if (TextUtils.equals(simpleName,String.class.getSimpleName())) {
            editor.putString(key, (String) object);
        } else if (TextUtils.equals(simpleName,Integer.class.getSimpleName())) {
            editor.putInt(key, (Integer) object);
        } else if (TextUtils.equals(simpleName,Boolean.class.getSimpleName())) {
            editor.putBoolean(key, (Boolean) object);
        } else if (TextUtils.equals(simpleName,Float.class.getSimpleName())) {
            editor.putFloat(key, (Float) object);
        } else if (TextUtils.equals(simpleName,Long.class.getSimpleName())) {
            editor.putLong(key, (Long) object);
        }
        editor.apply();
    }

    /**
     * The default's type chooses the getter, so getParam("n", 0) reads an int. An unsupported
     * default type returns null, and a stored value of another type makes the typed getter throw
     * ClassCastException.
     */
    private static Object get(String key, Object defaultObject) {
        SharedPreferences prefs = getSharedPreferences();

        String simpleName = defaultObject.getClass().getSimpleName();
        if (TextUtils.equals(simpleName,String.class.getSimpleName())) {
            return prefs.getString(key, (String) defaultObject);
        } else if (TextUtils.equals(simpleName,Integer.class.getSimpleName())) {
            return prefs.getInt(key, (Integer) defaultObject);
        } else if (TextUtils.equals(simpleName,Boolean.class.getSimpleName())) {
            return prefs.getBoolean(key, (Boolean) defaultObject);
        } else if (TextUtils.equals(simpleName,Float.class.getSimpleName())) {
            return prefs.getFloat(key, (Float) defaultObject);
        } else if (TextUtils.equals(simpleName,Long.class.getSimpleName())) {
            return prefs.getLong(key, (Long) defaultObject);
        }

        return null;
    }

}
