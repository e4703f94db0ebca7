/*
 * Turns dates and millisecond timestamps into display text, creating a fresh SimpleDateFormat on
 * each call in the default time zone. The file also holds helpers for readable file sizes and
 * two-decimal amounts.
 */
package com.braderex.app.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期、时间的显示格式。
 */
public class FormatUtil {

    /** 日期：yyyy-MM-dd */
    public static String getTime(Date date) {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe, between callers.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** 日期按给定的格式，如 "dd"、"yyyy年MM月" */
    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 毫秒时间戳是否在今天（本机时区） */
    public static boolean isTodady(long time) {
        // Compares the yyyy-MM-dd text of both moments, so 00:01 and 23:59 on the same calendar
        // day both count as today.
        return getTime(new Date(time)).equals(getTime(new Date()));
    }

    /** 创建时间（毫秒时间戳）：yyyy-MM-dd HH:mm */
    public static String setCreatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** 时间（毫秒时间戳）到秒：yyyy-MM-dd HH:mm:ss */
    public static String setCreatTime2(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /** 日期（毫秒时间戳）：yyyy-MM-dd，如优惠券的有效期 */
    public static String setCreatTime3(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** 文件大小（字节数的文本）转成可读的大小，如 "12.34 MB" */
    public static String getFileSize(Context context, String size) {
        // size must be the text of a long; anything else throws NumberFormatException.
        return Formatter.formatFileSize(context, Long.parseLong(size));
    }

    /** 金额（数字的文本）保留两位小数，如 "1980.0" -> "1980.00" */
    public static String DecimaNum(String num) {
        // "12.5" gives "12.50"; text that is not a number throws NumberFormatException.
        return new java.text.DecimalFormat("0.00").format(Double.parseDouble(num));
    }
}
