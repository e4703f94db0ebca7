/*
 * Login provider registered with ARouter under "/login/LoginProviderImpl" so other modules can
 * look it up by that path. startLogin repeats the startup steps of LoginInitConfig's onCreate but
 * passes isShowToast where that code passes the debug flag; init does nothing.
 */
package com.braderex.app.login;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.lib.UMengManager;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.login.provider.LoginProvider;
import com.braderex.common.basic.util.AppInfo;
import com.yy.httpproxy.util.PushSetManager;

@Route(path = "/login/LoginProviderImpl")
public class LoginProviderImpl implements LoginProvider {

    @Override
    public void startLogin(Context mContext,boolean isShowToast) {
        UMengManager.init(mContext, isShowToast);
        //主进程需要做推送初始化
        if (AppInfo.isMainProcess(mContext)) {
            String token = UserInfoManager.getInstance().getUserInfo().getToken();
            PushSetManager.initPush(mContext,token);
        }
    }

    @Override
    public void init(Context context) {

    }
}
