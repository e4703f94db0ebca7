/*
 * Static wrappers over Android's Log at debug and error level; the one-argument forms log under
 * the fixed tag held in TAG.
 */
package com.qualenor.androidutils.IO;

import android.util.Log;

/**
 * 日志输出，不带TAG的方法使用默认TAG
 */
public class LogCat {

    private static final String TAG = "LogCat";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
