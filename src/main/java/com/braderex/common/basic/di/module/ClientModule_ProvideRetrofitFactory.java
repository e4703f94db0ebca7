/*
 * Creates Retrofit for the component. get() resolves the builder, client, base url and Gson,
 * passes them through proxyProvideRetrofit to ClientModule.provideRetrofit, and rejects a null
 * result. Caching comes from the DoubleCheck wrapper in DaggerAppComponent, not from this factory.
 */
package com.braderex.common.basic.di.module;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The Retrofit client.
 */
public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * Resolving this may build the whole OkHttpClient chain on first use.
   */
  private final Provider<OkHttpClient> clientProvider;

  /**
   * The base url comes from GlobalConfigModule's provider.
   */
  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<Gson> gsonProvider;

  public ClientModule_ProvideRetrofitFactory(Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.httpUrlProvider = httpUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(builderProvider, clientProvider, httpUrlProvider, gsonProvider);
  }

  public static Retrofit provideInstance(Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    // Providers are resolved left to right, so the builder is obtained before the client, url and
    // Gson.
    return proxyProvideRetrofit(builderProvider.get(), clientProvider.get(), httpUrlProvider.get(), gsonProvider.get());
  }

  public static ClientModule_ProvideRetrofitFactory create(Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    return new ClientModule_ProvideRetrofitFactory(builderProvider, clientProvider, httpUrlProvider, gsonProvider);
  }

  public static Retrofit proxyProvideRetrofit(Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl, Gson gson) {
    // A null Retrofit fails here with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ClientModule.provideRetrofit(builder, client, httpUrl, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
