/*
 * Looks up the login module's provider through ARouter by its route path and casts the result to
 * LoginProvider, so other modules can call it.
 */
package com.braderex.app.lib.common.module.login.provider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 功能描述：登陆模块Provider统一管理，供其他模块通过ARouter调用
 */

public class LoginProviderManager {

    public static final String PROVIDER_PATH = "/login/LoginProviderImpl";

    /**
     * 获取登陆模块provider
     */
    public static LoginProvider getLoginProvider() {
        return (LoginProvider) ARouter.getInstance().build(PROVIDER_PATH).navigation();
    }
}
