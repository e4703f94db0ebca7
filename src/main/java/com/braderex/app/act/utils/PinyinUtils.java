/*
 * Maps a city's pinyin to the index letter used for grouping.
 */
package com.braderex.app.act.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    /*
       * 返回城市拼音的第一个字母
       */
    public static String getFirstLetter(String pinyin) {

        // An empty or null input falls into the 定位 group.
        if (TextUtils.isEmpty(pinyin)) {
            return "定位";
        } else {
            // Only the first character counts. For example, "beijing" gives "B", "1xx" gives 热门,
            // and "0xx" or "#" gives 定位.
            String c = pinyin.substring(0, 1);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(c).matches()) {
                return c.toUpperCase();
            } else if ("0".equals(c)) {
                return "定位";
            } else if ("1".equals(c)) {
                return "热门";
            } else {
                return "定位";
            }
        }

    }
}
