/*
 * Looks up the main module's MainProvider through ARouter by its route path and casts whatever the
 * navigation call returns to that interface.
 */
package com.braderex.app.lib.common.module.main.provider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 获取MainModule下对外提供的接口，如MainProvider
 */
public class MainModuleProviderManager {
    public static final String PROVIDER_PATH = "/main/MainProviderImpl";

    public static MainProvider getMainProvider() {
        return (MainProvider)ARouter.getInstance().build("/main/MainProviderImpl").navigation();
    }
}
