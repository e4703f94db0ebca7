/*
 * Holds a null-or-empty test; a string of spaces counts as not empty.
 */
package com.qualenor.androidutils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 字符串为null或长度为0
     */
    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0;
    }
}
