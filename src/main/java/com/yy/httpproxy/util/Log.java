/*
 * Sends log calls to a pluggable Logger when the static field holds one, and otherwise to
 * Android's own log at the matching level. With a Logger set, each call passes the level constant,
 * one joined message and an optional throwable.
 */
package com.yy.httpproxy.util;

public class Log {
    public static Logger logger;

    public static void d(String tag, String msg) {
        if (logger != null)
            log(android.util.Log.DEBUG, tag, msg, null);
        else
            android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (logger != null)
            log(android.util.Log.INFO, tag, msg, null);
        else
            android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (logger != null)
            log(android.util.Log.ERROR, tag, msg, null);
        else
            android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        if (logger != null)
            log(android.util.Log.ERROR, tag, msg, t);
        else
            android.util.Log.e(tag, msg, t);
    }

    private static void log(int logFun, String tag, String msg, Throwable t) {
        // Tag and message become one string, e.g. tag Net and msg up give Net:up, so the Logger
        // never sees the tag separately.
        logger.log(logFun, tag + ":" + msg, t);
    }
}
