/*
 * Validates mobile numbers with a single regular expression. checkPhoneNumber wraps isPhoneNumber,
 * and when the check fails it shows a toast built from a string resource of the given activity.
 */
package com.braderex.app.content.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.braderex.app.content.R;
import com.braderex.app.lib.pub.utils.SimpleToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ABRegUtil {

    public final static String PHONE_PATTERN ="^[1][3-8]\\d{9}";
    /**
     * 判断是不是一个合法的手机号码
     */
    public static boolean isPhoneNumber(String str)
    {
        // matches() needs the whole string to fit: a 1, one digit 3–8, then nine digits,
        // e.g. "13812345678".
        Pattern p = Pattern.compile(PHONE_PATTERN);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean checkPhoneNumber(Activity activity,String str)
    {
        // The empty check comes first, so isPhoneNumber never receives null. A null or empty
        // string gets the same toast as a malformed number.
        if(!(TextUtils.isEmpty(str)) && (isPhoneNumber(str)))
        {
            return true;
        }
        else {
            SimpleToast.showToast(activity.getString(R.string.inout_right_phone_number));
            return false;
        }
    }
}
