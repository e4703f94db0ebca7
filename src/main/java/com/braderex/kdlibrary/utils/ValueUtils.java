/*
 * Formats values for display: empty values get a default text through EmptyUtils, millisecond
 * times become relative phrases or a date, and keyword matches are colored with spans.
 */
package com.braderex.kdlibrary.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 显示值的处理：空值用默认文字、时间显示为"x分钟前"等、关键字着色
 */
public class ValueUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** value 为空时显示 defaultValue */
    public static void setValue(Object value, String defaultValue, TextView textView) {
        if (textView == null) {
            return;
        }
        // Emptiness follows EmptyUtils, so an empty list or array also shows defaultValue.
        textView.setText(EmptyUtils.isEmpty(value) ? defaultValue : String.valueOf(value));
    }

    /** 毫秒时间：1分钟内"刚刚"，1小时内"x分钟前"，1天内"x小时前"，7天内"x天前"，更早为日期 */
    public static String processTime(long time) {
        // A time in the future gives a negative diff and so shows 刚刚.
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            // Integer division floors: a diff of 150 minutes is under a day and gives 150 / 60 =
            // 2, so 2小时前.
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        // The date uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** 毫秒数字符串按 processTime(long) 处理，其它文字原样返回 */
    public static String processTime(String time) {
        if (EmptyUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Trimmed first, so " 1500000000000 " parses; a whitespace-only string is not empty to
            // EmptyUtils, fails to parse and is returned as given.
            return processTime(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /** text 中出现的每处 keyword 着 color 色 */
    public static SpannableString getSpannableKeyword(int color, String text, String keyword) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text == null || EmptyUtils.isEmpty(keyword)) {
            return span;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after the match, so matches never overlap: keyword aa in aaaa
            // colors 0–2 and 2–4; matching is case-sensitive.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return span;
    }
}
