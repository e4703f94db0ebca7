/*
 * Formats epoch-millisecond timestamps as a full date-time, a date only or a time to the minute,
 * plus relative wording for recent times. Each pattern sits in a ThreadLocal, so each thread
 * lazily builds its own SimpleDateFormat, in the default locale and time zone, on its first get.
 */
package com.braderex.app.lib.pub.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SimpleDateTime {

    private static final long MINUTE_MILLIS = 60000;
    private static final long HOUR_MILLIS = 3600000L;
    private static final long DAY_MILLIS = 86400000L;
    private static final long DAY_MILLIS_ALT = 1000 * 60 * 60 * 24;

    private static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
    };
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
    };
    private static final ThreadLocal<SimpleDateFormat> MINUTE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
    };

    public static String formatDateTime(long time) {
        return DATE_TIME_FORMAT.get().format(time);
    }

    public static String formatDate(long time) {
        return DATE_FORMAT.get().format(time);
    }

    public static String formatMinute(long time) {
        return MINUTE_FORMAT.get().format(time);
    }

    public static String formatRelative(long time) {
        long now = System.currentTimeMillis();
        String relativeString;
        // span is now minus time, so a future time gives a negative span, which lands in the first
        // branch and prints as just now.
        long span = now - time;

        if (span < MINUTE_MILLIS) {
            relativeString = "刚刚";
        } else if (span < HOUR_MILLIS) {
            // Integer division truncates: 150,000 ms gives 2 minutes, and 3,599,999 ms gives 59.
            relativeString = (int) (span / MINUTE_MILLIS) + "分钟前";
        } else if (span < DAY_MILLIS) {
            // For example, 7,200,000 ms, two hours, gives 2.
            relativeString = (int) (span / HOUR_MILLIS) + "小时前";
        } else if (span < DAY_MILLIS_ALT) {
            relativeString = (int) (span / DAY_MILLIS) + "天前";
        } else {
            // Spans of a day or more print the plain yyyy-MM-dd date of time.
            relativeString = DATE_FORMAT.get().format(time);
        }
        return relativeString;
    }
}
