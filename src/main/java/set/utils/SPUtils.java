/*
 * Thin wrapper over SharedPreUtils that fixes the default for each read type.
 */
package set.utils;

import com.braderex.common.basic.util.SharedPreUtils;

/**
 * 设置模块的本地键值缓存（推送设置等），存放在应用的 SharedPreferences 中（SharedPreUtils）。
 */
public class SPUtils {

    /** 未保存过时返回空字符串 */
    public static String getString(String key) {
        // String.valueOf turns a stored non-string value into its text.
        return String.valueOf(SharedPreUtils.getParam(key, ""));
    }

    public static void putString(String key, String value) {
        SharedPreUtils.putParam(key, value);
    }

    /** 未保存过时返回 false */
    public static boolean getBoolean(String key) {
        // Unboxes the stored value, so the key must hold a Boolean.
        return (Boolean) SharedPreUtils.getParam(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreUtils.putParam(key, value);
    }

    /** 按值的类型保存（String、Boolean、Integer、Long、Float） */
    public static void putValue(String key, Object value) {
        SharedPreUtils.putParam(key, value);
    }
}
