package com.braderex.common.basic.di.component;

import android.app.Application;

import com.braderex.common.basic.di.module.AppModule;
import com.braderex.common.basic.di.module.ClientModule;
import com.braderex.common.basic.di.module.GlobalConfigModule;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Application-wide graph; screens' components depend on it for the repository manager and the
 * image loader. Built once by AppDelegate, reachable through AppContext.obtainAppComponent().
 */
@Singleton
@Component(modules = {AppModule.class, ClientModule.class, GlobalConfigModule.class})
public interface AppComponent {

    Application application();

    /**
     * Retrofit services and the data cache.
     */
    IRepositoryManager repositoryManager();

    ImageLoader imageLoader();

    Gson gson();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        Builder globalConfigModule(GlobalConfigModule globalConfigModule);

        AppComponent build();
    }
}
