/*
 * Process-wide setup for the app. attachBaseContext runs first; it installs MultiDex and creates
 * the AppDelegate that onCreate then starts. onCreate publishes static accessors for the instance
 * and the application Context. It then initialises the map SDK, the shared OkHttp client, shared
 * preferences, app init, the image loader, face-text loading on a new thread, and analytics debug
 * mode. Push setup runs only when this process is the package's main process.
 */
package com.braderex.app.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.umeng.analytics.MobclickAgent;
import com.braderex.android.core.IO.SharedPreferencesLoader;
import com.braderex.app.act.utils.ConfigImageLoader;
import com.braderex.app.context.ApplicationInit;
import com.braderex.app.im.utils.FaceConversionUtil;
import com.braderex.common.basic.base.delegate.AppDelegate;
import com.braderex.kdlibrary.utils.AppUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.MemoryCookieStore;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null until then.
     */
    private static MyApplication instance;
    private static Context mContext;
    /**
     * Only initSina assigns this.
     */
    public static IWeiboShareAPI sinaApi;
    public static boolean isKFSDK = false;
    // Starts the framework (AppContext, ConfigModules and their lifecycles).
    private AppDelegate mAppDelegate;

    public static MyApplication getApplicationInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The delegate starts before the statics below are set. Code it runs that calls
        // getApplicationInstance or getContext sees null.
        mAppDelegate.onCreate(this);
        mContext = getApplicationContext();
        AppUtils.syncIsDebug(mContext);
        // Assigned before initKFSDK, whose background thread reads it through
        // getApplicationInstance.
        instance = this;
        initMap();
        initOkhttp();
        SharedPreferencesLoader.getInstance(mContext);
        new ApplicationInit().init(mContext);
        ConfigImageLoader.configImageLoader(mContext);
        initKFSDK();
        initUmeng();
        //推送服务进程相关服务启动
        if (isUiProcess()) {
            PushUtils.initPush(getApplicationContext());
        }
    }

    private void initKFSDK() {

        // Face-text loading runs on its own unpooled thread so onCreate does not wait for it.
        new Thread(new Runnable() {

            @Override
            public void run() {
                FaceConversionUtil.getInstace().getFileText(getApplicationInstance());
            }
        }).start();


    }


    private void initUmeng() {

        MobclickAgent.setDebugMode(true);

    }

    private void initSina() {
        sinaApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_SINA_APP_KEY");
        sinaApi.registerApp();
    }



    private void initMap() {
        SDKInitializer.initialize(getApplicationContext());
    }



    public static Context getContext() {
        return mContext;
    }

    private void initOkhttp() {
        // Cookies are kept only in memory, so they are lost when the process ends.
        CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .build();

        // Installs this client, with 60-second connect and read timeouts, as the shared client for
        // OkHttpUtils calls.
        OkHttpUtils.initClient(okHttpClient);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before any other work in the app's own code, so classes in
        // secondary dex files can be loaded.
        MultiDex.install(this);
        mAppDelegate = new AppDelegate(base);
        mAppDelegate.attachBaseContext(base);
    }



    /**
     * 是否为UI进程
     */
    private boolean isUiProcess() {
        try {
            android.app.ActivityManager am = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<android.app.ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            for (android.app.ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
