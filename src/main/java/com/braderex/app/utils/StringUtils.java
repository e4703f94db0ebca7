package com.braderex.app.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /** 长度：汉字(U+4E00 至 U+9FA5)算2个字符，其它算1个 */
    public static int getAbStrLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            length += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
        }
        return length;
    }
}
