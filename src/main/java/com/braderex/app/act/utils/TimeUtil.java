/*
 * Formats epoch milliseconds as date strings in the device's default time zone, building a new
 * SimpleDateFormat on each call.
 */
package com.braderex.app.act.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示
 */
public class TimeUtil {

    /** 毫秒时间 -> yyyy-MM-dd */
    public static String getStandardTime(long time) {
        // A fresh formatter per call means no SimpleDateFormat is shared between threads. In UTC,
        // 0 gives "1970-01-01".
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** 毫秒时间 -> yyyy-MM-dd HH:mm:ss */
    public static String getStandardTime2(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
