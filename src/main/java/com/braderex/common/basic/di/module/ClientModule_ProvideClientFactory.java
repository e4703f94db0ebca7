/*
 * Creates the OkHttpClient for the component. get() pulls one value from each of five providers
 * and passes them through proxyProvideClient to ClientModule.provideClient, which rejects a null
 * result. Each get() reruns provideClient; caching comes only from the DoubleCheck wrapper placed
 * around this factory in DaggerAppComponent.
 */
package com.braderex.common.basic.di.module;

import android.app.Application;
import com.braderex.common.basic.http.log.RequestInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The OkHttp client behind Retrofit.
 */
public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final Provider<Application> applicationProvider;

  /**
   * May yield null, meaning no extra OkHttp setup is applied.
   */
  private final Provider<ClientModule.OkhttpConfiguration> configurationProvider;

  /**
   * Cached in the component, so provideClient mutates one shared builder object.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  /**
   * Resolving this also resolves the global HTTP handler and the log level that the interceptor is
   * built from.
   */
  private final Provider<RequestInterceptor> interceptProvider;

  /**
   * May yield null, meaning only RequestInterceptor is added.
   */
  private final Provider<List<Interceptor>> interceptorsProvider;

  public ClientModule_ProvideClientFactory(Provider<Application> applicationProvider, Provider<ClientModule.OkhttpConfiguration> configurationProvider, Provider<OkHttpClient.Builder> builderProvider, Provider<RequestInterceptor> interceptProvider, Provider<List<Interceptor>> interceptorsProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.builderProvider = builderProvider;
    this.interceptProvider = interceptProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(applicationProvider, configurationProvider, builderProvider, interceptProvider, interceptorsProvider);
  }

  public static OkHttpClient provideInstance(Provider<Application> applicationProvider, Provider<ClientModule.OkhttpConfiguration> configurationProvider, Provider<OkHttpClient.Builder> builderProvider, Provider<RequestInterceptor> interceptProvider, Provider<List<Interceptor>> interceptorsProvider) {
    // Arguments are passed in the same order as provideClient's parameters: application,
    // configuration, builder, interceptor, list.
    return proxyProvideClient(applicationProvider.get(), configurationProvider.get(), builderProvider.get(), interceptProvider.get(), interceptorsProvider.get());
  }

  public static ClientModule_ProvideClientFactory create(Provider<Application> applicationProvider, Provider<ClientModule.OkhttpConfiguration> configurationProvider, Provider<OkHttpClient.Builder> builderProvider, Provider<RequestInterceptor> interceptProvider, Provider<List<Interceptor>> interceptorsProvider) {
    return new ClientModule_ProvideClientFactory(applicationProvider, configurationProvider, builderProvider, interceptProvider, interceptorsProvider);
  }

  public static OkHttpClient proxyProvideClient(Application application, ClientModule.OkhttpConfiguration configuration, OkHttpClient.Builder builder, RequestInterceptor intercept, List<Interceptor> interceptors) {
    // A null client fails here with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ClientModule.provideClient(application, configuration, builder, intercept, interceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
