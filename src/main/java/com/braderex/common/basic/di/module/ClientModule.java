/*
 * Builds the network stack. provideClient takes the shared OkHttpClient.Builder, sets the
 * timeouts, adds the interceptors, lets an optional OkhttpConfiguration adjust it, and then builds
 * the client. provideRetrofit applies that client, the base url, the RxJava2 adapter and a Gson
 * converter to the shared Retrofit.Builder. Both builders come from their own cached providers.
 */
package com.braderex.common.basic.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.braderex.common.basic.http.log.RequestInterceptor;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client: base url from GlobalConfigModule, Gson converter, RxJava2 call adapter, and
 * an OkHttp client with RequestInterceptor plus the configured interceptors.
 */
@Module
public abstract class ClientModule {

    /**
     * In seconds; used for both the connect and read timeouts.
     */
    private static final int TIME_OUT = 10;

    @Singleton
    @Provides
    static Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        // The converter uses the app's single Gson instance, so JSON settings match the rest of
        // the app.
        return builder
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Singleton
    @Provides
    static OkHttpClient provideClient(Application application, @Nullable OkhttpConfiguration configuration,
                                      OkHttpClient.Builder builder, RequestInterceptor intercept,
                                      @Nullable List<Interceptor> interceptors) {
        // RequestInterceptor is added first, so it runs before the configured interceptors,
        // because OkHttp runs interceptors in the order they are added.
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(intercept);
        // A null list adds nothing; an empty list behaves the same way.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        // The configuration runs last, so it sees the builder's timeouts and interceptors and can
        // change them, for example by replacing the 10-second read timeout.
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    static Retrofit.Builder provideRetrofitBuilder() {
        // Returned to a caching provider, so provideRetrofit configures this one builder object.
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    static OkHttpClient.Builder provideClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Lets a ConfigModule adjust the OkHttpClient.Builder (timeouts, SSL ...).
     */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }
}
