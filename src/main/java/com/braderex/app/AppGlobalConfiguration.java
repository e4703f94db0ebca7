/*
 * Supplies the app's ConfigModule. It leaves global options and the activity and fragment
 * callbacks untouched, and adds a single application lifecycle handler, AppLifecycleImpl, which
 * does the startup initialisation.
 */
package com.braderex.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.braderex.common.basic.base.delegate.AppLifecycles;
import com.braderex.common.basic.di.module.GlobalConfigModule;
import com.braderex.common.basic.integration.ConfigModule;

import java.util.List;

/**
 *  全局配置的实现类
 * 为 Application 和 {@link Activity} / {@link Fragment} 配置一些东西
 *
 * @see ConfigModule
 */
public class AppGlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    /**
     * Adds to the caller's list instead of replacing its contents, so handlers put there by other
     * modules are kept.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecycles 可以 多个, 不要瞎写
        lifecycles.add(new AppLifecycleImpl());
    }


    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }

    @Override
    public int level() {
        return 10;
    }
}
