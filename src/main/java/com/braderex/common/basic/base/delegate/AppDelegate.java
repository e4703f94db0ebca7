/*
 * Runs framework startup in a fixed order. The constructor parses the manifest's ConfigModules and
 * collects their app and activity hooks. attachBaseContext only forwards to the app hooks.
 * onCreate builds the AppComponent from options every module writes into one builder, collects
 * fragment callbacks, registers all callbacks, and runs the app hooks' onCreate last. onTerminate
 * reads mApplication, which only onCreate sets, so onCreate must come first.
 */
package com.braderex.common.basic.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.component.DaggerAppComponent;
import com.braderex.common.basic.di.module.GlobalConfigModule;
import com.braderex.common.basic.integration.ConfigModule;
import com.braderex.common.basic.integration.FragmentLifecycleRegistrar;
import com.braderex.common.basic.integration.ManifestParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the framework from the Application: loads the ConfigModules named in the manifest, builds
 * the AppComponent from their options, runs their AppLifecycles and registers their Activity and
 * Fragment lifecycle callbacks. The Application calls attachBaseContext, onCreate and onTerminate.
 */
public class AppDelegate implements AppLifecycles {

    /**
     * Manifest order is the order in which every hook list below is filled and run.
     */
    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    /**
     * Null until onCreate; onTerminate unregisters through this reference.
     */
    private Application mApplication;

    public AppDelegate(@NonNull Context context) {
        // Parsed in the constructor so the app hooks already exist when attachBaseContext is
        // forwarded, which happens before Application.onCreate.
        this.mModules = new ManifestParser(context).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        this.mApplication = application;
        // AppContext gets the Application before any module's applyOptions runs; it gets the
        // component only after all options are applied.
        AppContext.init(application);
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            // Every module writes into the same builder, in manifest order, and the builder is
            // built once after the loop.
            module.applyOptions(application, builder);
        }
        // Building the component creates no singletons yet; each one is made on its first request.
        AppContext.init(DaggerAppComponent.builder()
                .application(application)
                .globalConfigModule(builder.build())
                .build());

        for (ConfigModule module : mModules) {
            // Fragment callbacks are collected here, receiving the Application, rather than in the
            // constructor with the other hooks.
            module.injectFragmentLifecycle(application, mFragmentLifecycles);
        }
        // One registrar carries the whole fragment callback list. It is registered before the
        // modules' own activity callbacks.
        application.registerActivityLifecycleCallbacks(new FragmentLifecycleRegistrar(mFragmentLifecycles));
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            // App hooks run after the component and all callbacks are in place, so they can use
            // AppContext's component.
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        // Only the module-supplied activity callbacks are removed here; the registrar added in
        // onCreate is not in this list.
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            mApplication.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }
}
