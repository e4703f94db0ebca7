package com.braderex.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期、时间的显示格式。
 */
public class FormatUtil {

    /** 日期：yyyy-MM-dd */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** 创建时间（毫秒时间戳）：yyyy-MM-dd HH:mm */
    public static String setCreatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
