/*
 * Hooks the login module into application startup as a ConfigModule. It adds a single
 * AppLifecycles whose onCreate initialises UMengManager with the debug flag and then, only in the
 * main process, starts push with the stored user's token. applyOptions and the activity and
 * fragment hooks add nothing, and level() returns a fixed 1000.
 */
package com.braderex.app.login;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.umeng.lib.UMengManager;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.common.basic.base.delegate.AppLifecycles;
import com.braderex.common.basic.di.module.GlobalConfigModule;
import com.braderex.common.basic.integration.ConfigModule;
import com.braderex.common.basic.util.AppInfo;
import com.braderex.common.basic.util.DebugUtils;
import com.yy.httpproxy.util.PushSetManager;

import java.util.List;

/**
 * 登录模块初始化配置
 */
public class LoginInitConfig implements ConfigModule {


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(final Context context, List<AppLifecycles> lifecycles) {
        // Setup runs in the application's onCreate and uses the context passed to
        // injectAppLifecycle, not the application argument it receives.
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(@NonNull Context base) {
            }

            @Override
            public void onCreate(@NonNull Application application) {
                //友盟初始化
                UMengManager.init(context, DebugUtils.isDebug());
                //主进程需要做推送初始化
                if (AppInfo.isMainProcess(context)) {
                    // The token is read from UserInfoManager at the moment onCreate runs, so push
                    // starts with whatever user info is stored then; this relies on getUserInfo()
                    // not returning null.
                    String token = UserInfoManager.getInstance().getUserInfo().getToken();
                    PushSetManager.initPush(context,token);
                }
            }

            @Override
            public void onTerminate(@NonNull Application application) {

            }
        });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    @Override
    public int level() {
        return 1000;
    }
}
