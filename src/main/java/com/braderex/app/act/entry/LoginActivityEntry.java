/*
 * Starts the login screen for a result through the inherited toActivityForResult, with the login
 * request code defined in BaseActivity.
 */
package com.braderex.app.act.entry;

import android.app.Activity;

import com.braderex.app.act.BaseActivity;
import com.braderex.app.loginandregister.act.LoginActivity;

/**
 * 登录页 Entry：打开登录页并等待结果(BaseActivity.REQUEST_CODE_LOGIN)
 */
public class LoginActivityEntry extends BaseActivityEntry {

    public static void toActivityForResult(Activity activity) {
        toActivityForResult(activity, LoginActivity.class, BaseActivity.REQUEST_CODE_LOGIN);
    }
}
