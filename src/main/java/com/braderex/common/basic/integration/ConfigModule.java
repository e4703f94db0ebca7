package com.braderex.common.basic.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.braderex.common.basic.base.delegate.AppLifecycles;
import com.braderex.common.basic.di.module.GlobalConfigModule;

import java.util.List;

/**
 * A module's contribution to the framework set-up. Modules are named in the manifest with
 * {@code <meta-data android:name="<class name>" android:value="ConfigModule"/>} (see ManifestParser)
 * and run in ascending level() order.
 */
public interface ConfigModule {

    /**
     * Sets global options (base url, HTTP handler, interceptors ...).
     */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /**
     * Adds Application lifecycle hooks.
     */
    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    /**
     * Adds Activity lifecycle callbacks.
     */
    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /**
     * Adds Fragment lifecycle callbacks (registered on every FragmentActivity).
     */
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);

    /**
     * Order among the modules; lower runs first.
     */
    int level();
}
