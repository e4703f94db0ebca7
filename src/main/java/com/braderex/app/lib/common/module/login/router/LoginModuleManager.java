/*
 * Static helpers that open each login-module screen. Most of them build an ARouter request from a
 * path in LoginModuleUriList, attach flags and string or serializable extras, and then navigate.
 * The variants that take an Activity and a request code send the result back to that Activity. The
 * Fragment variant builds a plain Intent from the class resolved for the login path, so the result
 * goes back to the Fragment. The methods keep no shared state and can be called in any order.
 */
package com.braderex.app.lib.common.module.login.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.module.login.bean.ThirdUserInfo;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.pub.arouter.RouterManager;

/**
 * 登录模块路由管理
 */

public class LoginModuleManager {

    /**
     * 启动登录页
     * @param context
     */
    public static void openLogin(Context context) {
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP means that if a login
        // screen already exists in the task, the activities above it are closed and that instance
        // is reused.
        ARouter.getInstance()
                .build(LoginModuleUriList.LOGIN_ACTIVITY_PATH)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(context);
    }

    /**
     * 直接启动登录，并提供用户名及密码信息
     */
    public static void openLoginWithCredentials(String username, String password) {
        // No context is given to navigation here. The credentials travel as the extras keyed
        // username and password, so the login screen must read them under exactly those keys.
        ARouter.getInstance()
                .build(LoginModuleUriList.LOGIN_ACTIVITY_PATH)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withString("username", username)
                .withString("password", password)
                .navigation();
    }

    /**
     * 登录并获取返回结果
     * @param activity
     * @param requestCode
     */
    public static void openLoginForResult(Activity activity, int requestCode) {
        // NEW_TASK is left out because Android cancels a result request that starts a new task.
        // Only CLEAR_TOP is set, so the result comes back to the activity with requestCode.
        ARouter.getInstance()
                .build(LoginModuleUriList.LOGIN_ACTIVITY_PATH)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activity, requestCode);
    }

    /**
     * 登录并获取返回结果
     * @param fragment
     * @param requestCode
     */
    public static void openLoginFromFragment(Fragment fragment, int requestCode) {
        // The Intent is built by hand and started from the Fragment, so the result reaches the
        // Fragment's own onActivityResult and not only the host Activity's.
        Intent intent = new Intent(fragment.getContext(), RouterManager.resolveClass(LoginModuleUriList.LOGIN_ACTIVITY_PATH));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动注册页
     */
    public static void openRegister() {
        // Like openLogin it sets NEW_TASK and CLEAR_TOP, but it takes no context and passes none
        // to navigation.
        ARouter.getInstance()
                .build(LoginModuleUriList.REGISTER_ACTIVITY_PATH)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    /**
     * 启动忘记密码页
     */
    public static void openForgetPwd(Context context) {
        // Unlike openLogin, no flags are set, so the screen is simply pushed on top of the
        // caller's stack.
        ARouter.getInstance()
                .build(LoginModuleUriList.FORGET_PWD_ACTIVITY_PATH)
                .navigation(context);
    }

    /**
     * 启动重设密码页
     */
    public static void openResetPwd(Context context, String phone, String verifyCode) {
        // phone and verifyCode are put under those exact keys. Null values are passed through
        // without any check.
        ARouter.getInstance()
                .build(LoginModuleUriList.RESET_PWD_ACTIVITY_PATH)
                .withString("phone", phone)
                .withString("verifyCode", verifyCode)
                .navigation(context);
    }

    /**
     * 注册或者三方登录后，跳转完善用户的个人信息页
     * @param activity
     * @param userInfo
     * @param thirdUserInfo
     * @param requestCode
     */
    public static void openPerfectUserInfo(Activity activity, UserInfo userInfo, ThirdUserInfo thirdUserInfo, int requestCode) {
        // type is derived from thirdUserInfo. A null value gives 1 and any non-null value gives 2,
        // so a caller with only userInfo sends type 1. Both objects go as Serializable extras, so
        // each must actually be serializable.
        ARouter.getInstance()
                .build(LoginModuleUriList.PERFECT_USER_INFO_ACTIVITY_PATH)
                .withSerializable("userInfo", userInfo)
                .withSerializable("thirdUserInfo", thirdUserInfo)
                .withInt("type", thirdUserInfo == null ? 1 : 2)
                .navigation(activity, requestCode);
    }

    /**
     * 启动绑定手机号页面
     * @param activity
     * @param thirdUserInfo
     * @param requestCode
     */
    public static void openBindPhone(Activity activity, ThirdUserInfo thirdUserInfo, int requestCode) {
        // The data uses the same thirdUserInfo key as openPerfectUserInfo, and the result returns
        // to the activity under requestCode.
        ARouter.getInstance()
                .build(LoginModuleUriList.BIND_PHONE_ACTIVITY_PATH)
                .withSerializable("thirdUserInfo", thirdUserInfo)
                .navigation(activity, requestCode);
    }

}
