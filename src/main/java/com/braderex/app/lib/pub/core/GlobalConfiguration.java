/*
 * Supplies app-wide settings to a configuration framework: image loading, the data manager, Gson
 * and OkHttp tuning, the base URL, a global HTTP handler and an interceptor for base URL
 * switching. It also registers app, activity and fragment lifecycle callbacks and returns 10 from
 * level. Non-debug builds turn off HTTP logging and build TLS trust from a certificate bundled in
 * the assets, while debug builds keep the defaults for both.
 */
package com.braderex.app.lib.pub.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.gson.GsonBuilder;
import com.braderex.app.lib.pub.http.Api;
import com.braderex.app.lib.pub.http.CertificateStreamFactory;
import com.braderex.app.lib.pub.http.GlobalHttpHandlerImpl;
import com.braderex.app.lib.pub.http.encryp.HttpsUtils;
import com.braderex.app.lib.pub.http.intercept.MultiUrlIntercept;
import com.braderex.common.basic.base.delegate.AppLifecycles;
import com.braderex.common.basic.di.module.GlobalConfigModule;
import com.braderex.common.basic.http.imageloader.glide.GlideImageLoaderStrategy;
import com.braderex.common.basic.http.log.RequestInterceptor;
import com.braderex.common.basic.integration.ConfigModule;
import com.braderex.common.basic.util.DebugUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class GlobalConfiguration implements ConfigModule  {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

        if (!DebugUtils.isDebug()) {
            //去掉 RequestInterceptor intercept中的日志打印
            builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        }

        // The builder later calls the method references below with the context and a Gson or
        // OkHttp builder to change.
        builder
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .dataManager(new DataManagerImpl())
                //可自定义GSON的参数
                .gsonConfiguration(GlobalConfiguration::configureGson)

                .baseurl(Api.defaultGlobalDomain)
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))


                //可自定义OkHttp的参数
                .okhttpConfiguration(GlobalConfiguration::configureOkHttp)

                //用来处理baseurl更换或二级baseurl的拦截器
                .addInterceptor(new MultiUrlIntercept());
    }


    private static void configureGson(Context context, GsonBuilder gsonBuilder) {
        // serializeNulls writes null fields as JSON null instead of leaving them out. Complex map
        // key serialization lets maps with non-primitive keys be written as arrays of entries.
        gsonBuilder
                .serializeNulls()
                .enableComplexMapKeySerialization();
    }

    private static void configureOkHttp(Context context, OkHttpClient.Builder builder) {
        // A connect timeout of 10 seconds and read and write timeouts of 25 seconds each.
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS);
        if(! DebugUtils.isDebug()){
            // Only non-debug builds replace the socket factory, using a trust manager built from
            // the certificate stream read from assets.
            HttpsUtils.SSLParams sslParams = HttpsUtils.createSSLParams(CertificateStreamFactory.openAssetStreams("_.braderex.com.crt"), null, null);
            builder.sslSocketFactory(sslParams.socketFactory,sslParams.trustManager);
        }
    }


    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new CommonAppLifecycles());

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Each fragment reported to this callback is set to retain its instance, so it
                // survives configuration changes; this also keeps BaseFragment's cached rootView
                // and dataLoaded flag across rotation.
                f.setRetainInstance(true);
            }
        });
    }

    @Override
    public int level() {
        return 10;
    }
}
