/*
 * Forwards info, debug and error messages to android.util.Log, with a fixed default tag, but only
 * while AppUtils.isDebug() returns true.
 */
package com.braderex.kdlibrary.utils;

import android.util.Log;

/**
 * Log统一管理类，仅调试状态(AppUtils.isDebug())下输出
 */
public class L {

    private static final String TAG = "braderex";

    private L() {
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (AppUtils.isDebug()) {
            // String.valueOf turns a null message into the text null.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (AppUtils.isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (AppUtils.isDebug()) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
