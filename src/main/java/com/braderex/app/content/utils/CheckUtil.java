/*
 * Checks form input for phone length, password length and match, and a non-empty verification
 * code. Each check shows a toast for the first rule that fails and returns false, so callers only
 * need to stop on false. The Context parameter is not read in these bodies. isPackageInstalled is
 * separate and silent: it reports whether PackageManager resolves a package name.
 */
package com.braderex.app.content.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.util.EmptyUtils;

/**
 * 验证
 */
public class CheckUtil {

    /**
     * 判断手机号码是否正确 11位
     */
    public static boolean checkMobileNumber(Context context, String username) {

        // Only the length is checked, not the content: any 11-character string passes, and a
        // 10-character one such as "1381234567" fails.
        if (EmptyUtils.isEmpty(username)) {
            // 提示输入用户名
            SimpleToast.showToast("请输入手机号");
            return false;
        } else if (username.length() != 11) {
            // 用户名为11位的电话号码
            SimpleToast.showToast("请输入正确的手机号码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断手机号码是否正确 11位或者 12位
     */
    public static boolean checkMobileNumberLoose(Context context, String username) {

        // A 12-character string passes here but fails checkMobileNumber.
        if (EmptyUtils.isEmpty(username)) {
            // 提示输入用户名
            SimpleToast.showToast("请输入手机号");
            return false;
        } else if (username.length() != 11 && username.length() != 12) {
            // 用户名为11位或12位的电话号码
            SimpleToast.showToast("请输入正确的手机号码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断两次输入的新密码是否一致
     */
    public static boolean checkPasswordConfirm(Context context, String password, String passwordConfirm) {

        // The first password goes through checkPassword first, and a failure there shows that
        // method's toast. When it passes, password is non-empty, so the equals call below cannot
        // throw.
        if (!checkPassword(context, password)) {
            return false;
        }
        // 判断2次输入的密码是否一致
        else if (TextUtils.isEmpty(passwordConfirm)) {
            // 确认密码不可以为空
            SimpleToast.showToast("请再次输入密码");
            return false;
        } else if (false == password.equals(passwordConfirm)) {
            // 两次输入密码不同
            SimpleToast.showToast("两次输入的密码不相同,请重新输入");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查密码是否输入合法
     */
    public static boolean checkPassword(Context context, String password) {

        // Accepted lengths are 4 to 25 inclusive: "abc" fails, "abcd" passes, and a 26-character
        // string fails.
        if (TextUtils.isEmpty(password)) {
            // 提示输入密码
            SimpleToast.showToast("请输入密码");
            return false;
        }
        // 判断密码长度合法性
        else if (password.length() < 4) {
            SimpleToast.showToast("密码长度不可小于4位,请重新输入");
            return false;
        } else if (password.length() > 25) {
            // 密码长度不可大于25位
            SimpleToast.showToast("密码长度不可大于16位,请重新输入");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断验证码是否输入
     */
    public static boolean checkVerifyCode(Context context, String code) {

        // Only emptiness is checked, so any non-empty code passes.
        if (TextUtils.isEmpty(code)) {
            // 验证码不可以为空
            SimpleToast.showToast("请输入验证码");
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * 判断是否安装应用
     */
    public static boolean isPackageInstalled(Context context,String packagename) {
        try {
            // GET_SIGNATURES only shapes the returned info; installation is judged by whether the
            // call throws.
            context.getPackageManager().getPackageInfo(packagename,
                    PackageManager.GET_SIGNATURES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }catch (Exception e){
            // Any other exception is logged and then ends at the final return false.
            Log.e("e",e.toString());
        }
        return false;
    }
}
