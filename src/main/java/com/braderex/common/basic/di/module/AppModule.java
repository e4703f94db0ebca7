/*
 * Provides one Gson, built from a fresh GsonBuilder that an optional GsonConfiguration may adjust.
 * Also maps requests for IRepositoryManager to RepositoryManager.
 */
package com.braderex.common.basic.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.manager.RepositoryManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Application-wide objects: Gson and the repository manager.
 */
@Module
public abstract class AppModule {

    @Singleton
    @Provides
    static Gson provideGson(Application application, @Nullable GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        // With no configuration bound, the result has GsonBuilder's default settings.
        if (configuration != null) {
            configuration.configGson(application, builder);
        }
        return builder.create();
    }

    /**
     * Has no body; it only declares that the interface resolves to the implementation.
     */
    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);

    /**
     * Lets a ConfigModule adjust the GsonBuilder.
     */
    public interface GsonConfiguration {
        /**
         * Receives the Application as its Context and edits the builder in place before create is
         * called.
         */
        void configGson(Context context, GsonBuilder builder);
    }
}
