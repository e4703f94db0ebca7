package com.braderex.app.lib.pub.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format checks of what the user types (phone numbers, e-mail addresses).
 */
public class SimpleTextCheck {

    /** Mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isMobile(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isMobileNo(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /** Bank card number: 12 to 19 digits. */
    public static boolean isBankCardNo(String cardNo) {
        return !TextUtils.isEmpty(cardNo) && cardNo.matches("\\d{12,19}");
    }

    /** Mainland ID card number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdCardNo(String idNo) {
        return !TextUtils.isEmpty(idNo) && idNo.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /** A card number for display: all but the last four digits masked, e.g. "**** **** **** 1234". */
    public static String formatCardNumber(String cardNo) {
        if (TextUtils.isEmpty(cardNo) || cardNo.length() < 4) return cardNo;
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /** An ID number for display: the first and last four characters kept, the middle masked. */
    public static String formatIdCardNumber(String idNo) {
        if (TextUtils.isEmpty(idNo) || idNo.length() < 8) return idNo;
        StringBuilder masked = new StringBuilder(idNo.substring(0, 4));
        for (int i = 4; i < idNo.length() - 4; i++) masked.append('*');
        return masked.append(idNo.substring(idNo.length() - 4)).toString();
    }
}
