/*
 * Collects app-wide settings through a Builder and offers them to Dagger as @Provides bindings.
 * The Builder setters fill its fields, and build() copies them once into the module, whose
 * provider methods then return the stored values. The base url and the image loader strategy are
 * required: their providers pass the value through checkNotNull, with a message naming the Builder
 * setter. The other settings are @Nullable and come back as null when unset, except the log level,
 * which falls back to ALL. The cache factory makes one LruCache per CacheType, sized by that
 * type's max size.
 */
package com.braderex.common.basic.di.module;

import android.app.Application;
import android.support.annotation.Nullable;

import com.braderex.common.basic.http.GlobalHttpHandler;
import com.braderex.common.basic.http.imageloader.BaseImageLoaderStrategy;
import com.braderex.common.basic.http.log.RequestInterceptor;
import com.braderex.common.basic.integration.cache.Cache;
import com.braderex.common.basic.integration.cache.CacheType;
import com.braderex.common.basic.integration.cache.LruCache;
import com.braderex.common.basic.manager.IDataManager;
import com.braderex.common.basic.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Global options collected from every ConfigModule.applyOptions before the AppComponent is built.
 */
@Module
public class GlobalConfigModule {

    private HttpUrl mApiUrl;
    private BaseImageLoaderStrategy mLoaderStrategy;
    private GlobalHttpHandler mHandler;
    /**
     * Holds the Builder's own list object, not a copy, so it stays null when addInterceptor was
     * never called.
     */
    private List<Interceptor> mInterceptors;
    private IDataManager mDataManager;
    private AppModule.GsonConfiguration mGsonConfiguration;
    private ClientModule.OkhttpConfiguration mOkhttpConfiguration;
    private RequestInterceptor.Level mPrintHttpLogLevel;

    /**
     * Takes every setting as the Builder holds it at build() time. The interceptor list is shared
     * by reference, so a later addInterceptor call on the same Builder also shows up in this
     * module.
     */
    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mHandler = builder.handler;
        this.mInterceptors = builder.interceptors;
        this.mDataManager = builder.dataManager;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        // Reached only through Dagger. An unset url and an unparsable url look the same here,
        // because both leave mApiUrl null.
        return Preconditions.checkNotNull(mApiUrl, "baseurl == null, set it with GlobalConfigModule.Builder.baseurl");
    }

    @Singleton
    @Provides
    BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return Preconditions.checkNotNull(mLoaderStrategy, "imageLoaderStrategy == null, set it with GlobalConfigModule.Builder.imageLoaderStrategy");
    }

    @Singleton
    @Provides
    @Nullable
    GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    @Singleton
    @Provides
    @Nullable
    List<Interceptor> provideInterceptors() {
        return mInterceptors;
    }

    @Singleton
    @Provides
    @Nullable
    IDataManager provideDataManager() {
        return mDataManager;
    }

    @Singleton
    @Provides
    @Nullable
    AppModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    /**
     * ALL unless a ConfigModule sets another level.
     */
    @Singleton
    @Provides
    RequestInterceptor.Level providePrintHttpLogLevel() {
        return mPrintHttpLogLevel == null ? RequestInterceptor.Level.ALL : mPrintHttpLogLevel;
    }

    /**
     * Each build call makes a fresh LruCache whose capacity is type.getMaxSize(), so a type whose
     * max size is 100 gets a cache holding up to 100. The application parameter plays no part in
     * the result.
     */
    @Singleton
    @Provides
    Cache.Factory provideCacheFactory(Application application) {
        return new Cache.Factory() {
            @Override
            public Cache build(CacheType type) {
                return new LruCache(type.getMaxSize());
            }
        };
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private GlobalHttpHandler handler;
        private List<Interceptor> interceptors;
        private IDataManager dataManager;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private RequestInterceptor.Level printHttpLogLevel;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            // HttpUrl.parse gives null for a string it cannot read, such as one without an http or
            // https scheme. Such a url is stored as null and only fails later, in provideBaseUrl.
            this.apiUrl = HttpUrl.parse(Preconditions.checkNotNull(baseUrl, "baseUrl == null"));
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Adds an application interceptor to the OkHttp client (after RequestInterceptor).
         */
        public Builder addInterceptor(Interceptor interceptor) {
            // The list is created on the first call, so with no interceptors the provider yields
            // null rather than an empty list. Duplicates are kept, and insertion order is the
            // order of the calls.
            if (interceptors == null) {
                interceptors = new ArrayList<>();
            }
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder dataManager(IDataManager dataManager) {
            this.dataManager = dataManager;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            // Null is rejected here, so the provider's ALL default applies only when this setter
            // is never called.
            this.printHttpLogLevel = Preconditions.checkNotNull(printHttpLogLevel, "printHttpLogLevel == null");
            return this;
        }

        /**
         * Does no validation; missing required values surface only when Dagger first asks for
         * them.
         */
        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
