/*
 * Route path constants. Each must equal the path its target screen registers with ARouter, because
 * navigation finds screens by this string.
 */
package com.braderex.app.lib.common.module.login.router;

/**
 * 登录模块跳转路由
 */

public interface LoginModuleUriList {

    String LOGIN_ACTIVITY_PATH = "/loginmvp/LoginActivity";

    String REGISTER_ACTIVITY_PATH = "/regist/RegisterActivity";

    String FORGET_PWD_ACTIVITY_PATH = "/login/ForgetPwdActivity";

    String RESET_PWD_ACTIVITY_PATH = "/login/ResetPwdActivity";

    String PERFECT_USER_INFO_ACTIVITY_PATH = "/login/PerfectUserInfoActivity";

    String BIND_PHONE_ACTIVITY_PATH = "/login/BindPhoneActivity";

}
