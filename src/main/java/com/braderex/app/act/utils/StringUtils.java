/*
 * Checks phone, email and fax formats with regular expressions, and returns false for null instead
 * of throwing.
 */
package com.braderex.app.act.utils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱、传真号的格式校验
 */
public class StringUtils {

    /** 11 位、1 开头的手机号 */
    public static boolean isMobileNO(String mobile) {
        // "13800000000" passes; 10 or 12 digits, or a first digit other than 1, fail.
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /** 区号(可选)加 7-8 位号码，可带分机号 */
    public static boolean isFaxNO(String fax) {
        // Both "010-12345678-123" and "1234567" pass.
        return fax != null && Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$", fax);
    }
}
