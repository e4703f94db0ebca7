package com.braderex.app.lib.common.module.login.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 功能描述：登陆模块provider，供其他组件通过ARouter调用
 */

public interface LoginProvider extends IProvider {

    /**
     * 跳转至登录页面
     */
    void startLogin(Context from, boolean needToCoreModule);
}
