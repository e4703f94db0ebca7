/*
 * Validates form input for phone numbers, passwords and verification codes, and checks whether a
 * package is installed. Each check returns true only when the value passes. Otherwise it passes
 * the context and a message to T.showShort and returns false. The checks stop at the first rule
 * that fails, so a call sends at most one message.
 */
package com.braderex.kdlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

public class CheckUtil {

    /**
     * After the emptiness test, only the length is checked: it must be exactly 11. For example,
     * "12345678901" passes, while a 10-character string fails.
     */
    public static boolean checkTel(Context context, String tel) {//填手机号
        boolean result = false;
        if (EmptyUtils.isEmpty(tel)) {
            T.showShort(context, "请输入手机号");
        } else if (tel.length() != 11) {
            T.showShort(context, "请输入正确的手机号码");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Works like checkTel, but a length of either 11 or 12 passes.
     */
    public static boolean checkTelAndG(Context context, String tel) {//填手机号和区划
        boolean result = false;
        if (EmptyUtils.isEmpty(tel)) {
            T.showShort(context, "请输入手机号");
        } else if (tel.length() != 11 && tel.length() != 12) {
            T.showShort(context, "请输入正确的手机号码");
        } else {
            result = true;
        }
        return result;
    }


    /**
     * Accepts lengths 4 through 25 inclusive. TextUtils.isEmpty treats both null and "" as empty,
     * so null never reaches the length calls.
     */
    public static boolean checkPassword(Context context, String password) {//检查password的合法性
        boolean result = false;
        if (TextUtils.isEmpty(password)) {
            T.showShort(context, "请输入密码");
        } else if (password.length() < 4) {
            T.showShort(context, "密码长度不可小于4位,请重新输入");
        } else if (password.length() > 25) {
            T.showShort(context, "密码长度不可大于16位,请重新输入");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * The second entry is examined only after checkPassword accepts the first, so an invalid first
     * password produces only its own message. Equality uses exact, case-sensitive String.equals.
     */
    public static boolean checkTwicePassword(Context context, String password, String passwordTwo) {
        boolean result = false;
        if (checkPassword(context, password)) {//如果密码是合法的
            if (TextUtils.isEmpty(passwordTwo)) {
                T.showShort(context, "请再次输入密码");
            } else if (!password.equals(passwordTwo)) {
                T.showShort(context, "两次输入的密码不相同,请重新输入");
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Only null or empty input is rejected; any non-empty code passes, including one made of
     * whitespace.
     */
    public static boolean checkCapCode(Context context, String capCode) {
        boolean result = false;
        if (TextUtils.isEmpty(capCode)) {
            T.showShort(context, "请输入验证码");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package of that name is installed, which
     * maps to false. Any other exception is logged and also returns false.
     */
    public static boolean isInstallByread(Context context, String packageName) {
        boolean flag = false;
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            flag = true;
        }catch (PackageManager.NameNotFoundException e){
            flag = false;
        }catch(Exception e){
            Log.e("e",e.toString());
            flag = false;
        }
        return flag;
    }

}
