package com.braderex.common.basic.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Application lifecycle hooks a ConfigModule can add (ConfigModule.injectAppLifecycle); the
 * framework delegate calls them from the Application.
 */
public interface AppLifecycles {

    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
