/*
 * Runs the app's startup work when the application is created. It wires the HTTP layer to the
 * logged-in user's token, starts a background Huawei LoadedApk step, configures Bugly crash
 * reporting with hot-patch upgrades, and starts AnalyticsService. Bugly and analytics both read
 * the distribution channel from manifest meta-data through getChannel. onTerminate does nothing.
 */
package com.braderex.app;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.pub.http.HJHttpManager;
import com.braderex.app.lib.pub.utils.LoadedApkHuaWei;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.delegate.AppLifecycles;
import com.braderex.common.basic.util.AppInfo;
import com.braderex.common.basic.util.DebugUtils;
import com.braderex.stat.AnalyticsService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * AppLifecycle
 *
 * 程序的生命周期
 *
 * @see ConfigModule
 */
public class AppLifecycleImpl implements AppLifecycles {

    /**
     * Gives HJHttpManager its token source. getToken looks the token up in UserInfoManager on
     * every call, so a login or logout after startup is seen without re-initialising.
     */
    private final HJHttpManager.ConfigProvider configProvider = new HJHttpManager.ConfigProvider() {

        @Override
        public boolean hasToken() {
            return false;
        }

        @Override
        public String getToken() {
            return UserInfoManager.getInstance().getToken();
        }
    };

    @Override
    public void attachBaseContext(@NonNull Context base) {
        // This is only a static AnalyticsService call and needs no Application; the service's
        // builder configuration happens in initAnalytics, called from onCreate.
        AnalyticsService.trackStartupBegin();
    }

    @Override
    public void onCreate(@NonNull final Application application) {

        // Passes the shared configProvider, so HTTP requests can later fetch the token through it.
        HJHttpManager.init(application, configProvider);
        // 为了兼容华为手机，在异步线程中执行一遍 LoadedApk 的反射操作
        initHuaWeiLoader(application);

        initBugly(application);

        initAnalytics(application);
    }

    private void initHuaWeiLoader(final Application application) {
        // Wraps the call in an Observable subscribed on a fresh thread, so onCreate returns
        // without waiting for it. The emitter is never used, so nothing is delivered to the
        // subscriber.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                LoadedApkHuaWei.init(application);
            }
        }).subscribeOn(Schedulers.newThread()).subscribe();
    }

    private void initBugly(Context context) {

        // 调试时，将第三个参数改为true


        // 自动初始化
        Beta.autoInit = true;
        // 设置启动延时为1秒
        Beta.initDelay = 1 * 1000L;
        // 设置sd卡的Download为更新资源保存目录;
        // 后续更新资源会保存在此目录，需要在manifest中添加WRITE_EXTERNAL_STORAGE权限;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false;
        // With hot-fix, automatic download and automatic apply all enabled, a received patch is
        // fetched and applied without user action. The listener below only logs each stage.
        Beta.enableHotfix = true;
        // 自动下载补丁
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        // 设置是否提示用户重启
        Beta.canNotifyUserRestart = true;


        // 这里设置补丁下载监听器
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFileUrl) {
                AppContext.logger().e("补丁地址", patchFileUrl);
            }


            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // Progress is savedLength*100/totalLength truncated to int; for example, 512 of
                // 2048 bytes logs 25%. A totalLength of 0 logs 0% instead of dividing by zero.
                AppContext.logger().e("补丁进度", String.format(Locale.getDefault(), "%s %d%%",
                        Beta.strNotificationDownloading, (int) (totalLength != 0 ? savedLength * 100 / totalLength : 0)));
            }

            @Override
            public void onDownloadSuccess(String msg) {
                AppContext.logger().e("补丁下载成功");
            }

            @Override
            public void onDownloadFailure(String msg) {
                AppContext.logger().e("补丁下载失败");

            }

            @Override
            public void onApplySuccess(String msg) {
                AppContext.logger().e("补丁应用成功");

            }

            @Override
            public void onApplyFailure(String msg) {
                AppContext.logger().e("补丁应用失败");
            }

            @Override
            public void onPatchRollback() {

            }


        };



        String packageName = context.getPackageName();

        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppPackageName(packageName);
        strategy.setAppReportDelay(2000);
        strategy.setEnableANRCrashMonitor(true);
        strategy.setEnableNativeCrashMonitor(true);
        strategy.setAppChannel(getChannel());

        // The app id comes from the manifest meta-data key BUGLY_APPID. The Beta fields above are
        // set first, so they are in place when Bugly.init runs.
        Bugly.init(context, AppInfo.getMetaData("BUGLY_APPID"), false
                , strategy);

    }

    private void initAnalytics(Context context) {
        // User id and version are read once here, so the id is whatever UserInfoManager holds at
        // application start.
        AnalyticsService.builder().setAppId(context.getPackageName()).setDebug(DebugUtils.isDebug())
                .setUserId(UserInfoManager.getInstance().getUserInfo().getId()).setVersionName(AppInfo.getVersionName())
                .setChannel(getChannel()).init(AppContext.getApplicationInstance());
    }



    /**
     * Reads the CHANNEL_VALUE manifest meta-data entry. Bugly and analytics both use it, so they
     * report the same channel.
     */
    public String getChannel() {
        return AppInfo.getMetaData("CHANNEL_VALUE");
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
