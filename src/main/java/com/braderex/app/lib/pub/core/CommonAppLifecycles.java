/*
 * Runs library setup when the app starts. In onCreate it turns on ARouter logging and debug mode
 * for debug builds, then registers a fixed list of route tables with ARouter's LogisticsCenter
 * through reflection. After that it initialises ARouter and then the cache database. The route
 * tables are registered before ARouter.init runs. The attach and terminate hooks do nothing.
 */
package com.braderex.app.lib.pub.core;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.delegate.AppLifecycles;
import com.braderex.common.basic.util.DebugUtils;
import com.pelsarex.lib.DBManager;

import java.lang.reflect.Method;

/**
 * 公共库的程序生命周期: 初始化 ARouter 和缓存数据库
 */
public class CommonAppLifecycles implements AppLifecycles {

    /**
     * The route tables, registered as ARouter's register plugin does, so that they are found
     * where no dex file can be scanned for them.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"
    };

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // 调试模式下打印日志并关闭 InstantRun 的路由缓存, 须在 init 之前设置
        if (DebugUtils.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerRouteTables();
        ARouter.init(application);
        // the cache behind IDataManager (DataManagerImpl)
        DBManager.init(application, "app_cache");
    }

    private static void registerRouteTables() {
        try {
            // Looks up the private register(String) method by reflection, so if the method is
            // missing the failure is caught below and startup continues.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Tables are registered in array order, and one failing invoke ends the loop, so any
            // later tables are skipped and only one error is logged.
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            // Every reflection failure is caught together, logged and not rethrown: a missing
            // method, denied access, or an exception thrown inside register.
            AppContext.logger().e("ARouter", "route tables: " + e);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
