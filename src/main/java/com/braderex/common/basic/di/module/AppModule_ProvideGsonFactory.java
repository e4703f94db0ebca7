/*
 * Creates Gson for the component. get() resolves both providers on every call and passes the
 * values through proxyProvideGson to AppModule.provideGson, which rejects a null result. This
 * factory does no caching; DaggerAppComponent wraps it in DoubleCheck so that only one Gson is
 * built.
 */
package com.braderex.common.basic.di.module;

import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The app's Gson, built with the configured options.
 */
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final Provider<Application> applicationProvider;

  /**
   * May yield null, which provideGson treats as having no configuration.
   */
  private final Provider<AppModule.GsonConfiguration> configurationProvider;

  public AppModule_ProvideGsonFactory(Provider<Application> applicationProvider, Provider<AppModule.GsonConfiguration> configurationProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Gson get() {
    return provideInstance(applicationProvider, configurationProvider);
  }

  public static Gson provideInstance(Provider<Application> applicationProvider, Provider<AppModule.GsonConfiguration> configurationProvider) {
    // The configuration is forwarded even when it is null; only the returned Gson is null-checked.
    return proxyProvideGson(applicationProvider.get(), configurationProvider.get());
  }

  public static AppModule_ProvideGsonFactory create(Provider<Application> applicationProvider, Provider<AppModule.GsonConfiguration> configurationProvider) {
    return new AppModule_ProvideGsonFactory(applicationProvider, configurationProvider);
  }

  public static Gson proxyProvideGson(Application application, AppModule.GsonConfiguration configuration) {
    // A null Gson would fail here with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        AppModule.provideGson(application, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
