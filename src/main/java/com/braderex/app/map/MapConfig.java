/*
 * Plugs the map module into the app's configuration system as a ConfigModule. Only the app
 * lifecycle hook does any work: when the application is created, it initializes the Baidu map SDK
 * and then registers a receiver for connectivity changes. The other hooks and applyOptions are
 * left empty.
 */
package com.braderex.app.map;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.baidu.mapapi.SDKInitializer;
import com.braderex.common.basic.base.delegate.AppLifecycles;
import com.braderex.common.basic.di.module.GlobalConfigModule;
import com.braderex.common.basic.integration.ConfigModule;
import com.braderex.common.basic.util.AppInfo;

import java.util.List;

public class MapConfig implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(@NonNull Context base) {
            }

            @Override
            public void onCreate(@NonNull Application application) {
                // Both steps run only when AppInfo.isMainProcess reports the main process, so
                // other processes of the app neither initialize the SDK nor register the receiver.
                if (AppInfo.isMainProcess(application)) {
                    SDKInitializer.initialize(application);
                    registerNetworkReceiver(application);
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

    //注册网络监听广播
    private void registerNetworkReceiver(Context context) {

        NetWorkStateReceiver receiver = new NetWorkStateReceiver();

        IntentFilter filter = new IntentFilter();

        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // The receiver is registered on the application passed from onCreate, so connectivity
        // broadcasts reach NetWorkStateReceiver independently of any activity.
        context.registerReceiver(receiver, filter);

    }
}
