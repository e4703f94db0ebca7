package com.braderex.common.basic;

import android.app.Application;
import android.content.Context;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.manager.IDataManager;
import com.braderex.common.basic.manager.ILog;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.manager.LogManager;
import com.braderex.common.basic.util.Preconditions;
import com.google.gson.Gson;

/**
 * Static access to the application and the framework's shared objects. Set up by AppDelegate in
 * Application.onCreate; logger() works before that.
 */
public final class AppContext {

    private static final ILog sLogger = new LogManager();
    private static Application sApplication;
    private static AppComponent sAppComponent;

    private AppContext() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * Called by AppDelegate.onCreate first, before the ConfigModules' options are read.
     */
    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Called by AppDelegate.onCreate once the AppComponent is built.
     */
    public static void init(AppComponent appComponent) {
        sAppComponent = appComponent;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static Application getApplicationInstance() {
        return sApplication;
    }

    public static AppComponent obtainAppComponent() {
        return Preconditions.checkNotNull(sAppComponent, "AppComponent is not built yet: AppDelegate.onCreate has not run");
    }

    public static IRepositoryManager repositoryManager() {
        return obtainAppComponent().repositoryManager();
    }

    public static ImageLoader imageLoader() {
        return obtainAppComponent().imageLoader();
    }

    public static Gson gson() {
        return obtainAppComponent().gson();
    }

    /**
     * The data cache set with GlobalConfigModule.Builder.dataManager.
     */
    public static IDataManager cacheManager() {
        return repositoryManager().obtainCacheManager();
    }

    public static ILog logger() {
        return sLogger;
    }
}
