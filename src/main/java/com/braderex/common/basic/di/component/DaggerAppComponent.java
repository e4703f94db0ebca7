/*
 * Implements AppComponent by wiring provider objects into a graph. The Builder takes the
 * Application and GlobalConfigModule, and build checks that both were set. initialize then creates
 * the providers in dependency order, so each provider receives providers that already exist.
 * Nothing is constructed at that point. A call such as repositoryManager() triggers get() down the
 * chain, building Retrofit, OkHttpClient, Gson and the rest on first demand and reusing them
 * afterwards.
 */
package com.braderex.common.basic.di.component;

import android.app.Application;

import com.braderex.common.basic.di.module.AppModule;
import com.braderex.common.basic.di.module.AppModule_ProvideGsonFactory;
import com.braderex.common.basic.di.module.ClientModule;
import com.braderex.common.basic.di.module.ClientModule_ProvideClientBuilderFactory;
import com.braderex.common.basic.di.module.ClientModule_ProvideClientFactory;
import com.braderex.common.basic.di.module.ClientModule_ProvideRetrofitBuilderFactory;
import com.braderex.common.basic.di.module.ClientModule_ProvideRetrofitFactory;
import com.braderex.common.basic.di.module.GlobalConfigModule;
import com.braderex.common.basic.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import com.braderex.common.basic.di.module.GlobalConfigModule_ProvideCacheFactoryFactory;
import com.braderex.common.basic.di.module.GlobalConfigModule_ProvideDataManagerFactory;
import com.braderex.common.basic.di.module.GlobalConfigModule_ProvideGlobalHttpHandlerFactory;
import com.braderex.common.basic.di.module.GlobalConfigModule_ProvideGsonConfigurationFactory;
import com.braderex.common.basic.di.module.GlobalConfigModule_ProvideImageLoaderStrategyFactory;
import com.braderex.common.basic.di.module.GlobalConfigModule_ProvideInterceptorsFactory;
import com.braderex.common.basic.di.module.GlobalConfigModule_ProvideOkhttpConfigurationFactory;
import com.braderex.common.basic.di.module.GlobalConfigModule_ProvidePrintHttpLogLevelFactory;
import com.braderex.common.basic.http.GlobalHttpHandler;
import com.braderex.common.basic.http.imageloader.BaseImageLoaderStrategy;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.http.imageloader.ImageLoader_Factory;
import com.braderex.common.basic.http.log.RequestInterceptor;
import com.braderex.common.basic.http.log.RequestInterceptor_Factory;
import com.braderex.common.basic.integration.cache.Cache;
import com.braderex.common.basic.manager.IDataManager;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.manager.RepositoryManager;
import com.braderex.common.basic.manager.RepositoryManager_Factory;
import com.google.gson.Gson;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Every @Singleton binding is wrapped in DoubleCheck, so each is built once, on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns the exact Application given to the builder; it is held by InstanceFactory rather than
   * by a caching provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<AppModule.GsonConfiguration> provideGsonConfigurationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ClientModule.OkhttpConfiguration> provideOkhttpConfigurationProvider;

  private Provider<OkHttpClient.Builder> provideClientBuilderProvider;

  private Provider<GlobalHttpHandler> provideGlobalHttpHandlerProvider;

  private Provider<RequestInterceptor.Level> providePrintHttpLogLevelProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  private Provider<List<Interceptor>> provideInterceptorsProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<HttpUrl> provideBaseUrlProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Cache.Factory> provideCacheFactoryProvider;

  private Provider<IDataManager> provideDataManagerProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<IRepositoryManager> bindRepositoryManagerProvider;

  private Provider<BaseImageLoaderStrategy> provideImageLoaderStrategyProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw Provider cast used for the repository-manager binding below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Already a single fixed value, so it needs no DoubleCheck.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(ClientModule_ProvideRetrofitBuilderFactory.create());
    this.provideGsonConfigurationProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideGsonConfigurationFactory.create(builder.globalConfigModule));
    // Gson needs the Application and the optional GsonConfiguration, so both providers are created
    // before it.
    this.provideGsonProvider =
        DoubleCheck.provider(
            AppModule_ProvideGsonFactory.create(
                applicationProvider, provideGsonConfigurationProvider));
    this.provideOkhttpConfigurationProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideOkhttpConfigurationFactory.create(
                builder.globalConfigModule));
    // Also cached, so every request for OkHttpClient.Builder gets the same builder object, which
    // provideClient then mutates.
    this.provideClientBuilderProvider =
        DoubleCheck.provider(ClientModule_ProvideClientBuilderFactory.create());
    this.provideGlobalHttpHandlerProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideGlobalHttpHandlerFactory.create(builder.globalConfigModule));
    this.providePrintHttpLogLevelProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvidePrintHttpLogLevelFactory.create(builder.globalConfigModule));
    // RequestInterceptor is built from the global HTTP handler and the log level, both taken from
    // GlobalConfigModule.
    this.requestInterceptorProvider =
        DoubleCheck.provider(
            RequestInterceptor_Factory.create(
                provideGlobalHttpHandlerProvider, providePrintHttpLogLevelProvider));
    this.provideInterceptorsProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideInterceptorsFactory.create(builder.globalConfigModule));
    // The client depends on five providers: application, OkHttp configuration, client builder,
    // request interceptor and interceptor list. The first get() resolves each of them.
    this.provideClientProvider =
        DoubleCheck.provider(
            ClientModule_ProvideClientFactory.create(
                applicationProvider,
                provideOkhttpConfigurationProvider,
                provideClientBuilderProvider,
                requestInterceptorProvider,
                provideInterceptorsProvider));
    this.provideBaseUrlProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideBaseUrlFactory.create(builder.globalConfigModule));
    // The first get() here builds the OkHttpClient chain and Gson if they are not cached yet, then
    // configures the shared Retrofit.Builder.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ClientModule_ProvideRetrofitFactory.create(
                provideRetrofitBuilderProvider,
                provideClientProvider,
                provideBaseUrlProvider,
                provideGsonProvider));
    this.provideCacheFactoryProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideCacheFactoryFactory.create(
                builder.globalConfigModule, applicationProvider));
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideDataManagerFactory.create(builder.globalConfigModule));
    // RepositoryManager depends on Retrofit, the Application, the cache factory and the data
    // manager, so it is created after all of them.
    this.repositoryManagerProvider =
        DoubleCheck.provider(
            RepositoryManager_Factory.create(
                provideRetrofitProvider,
                applicationProvider,
                provideCacheFactoryProvider,
                provideDataManagerProvider));
    // The interface binding reuses the same caching provider through a raw cast instead of a new
    // factory, so IRepositoryManager and RepositoryManager resolve to one shared instance.
    this.bindRepositoryManagerProvider = (Provider) repositoryManagerProvider;
    this.provideImageLoaderStrategyProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideImageLoaderStrategyFactory.create(
                builder.globalConfigModule));
    // The ImageLoader wraps the strategy from GlobalConfigModule and is also built once.
    this.imageLoaderProvider =
        DoubleCheck.provider(ImageLoader_Factory.create(provideImageLoaderStrategyProvider));
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public IRepositoryManager repositoryManager() {
    // Example chain: the first call builds RepositoryManager, which needs Retrofit, which needs
    // OkHttpClient, the base url and Gson. A second call returns the cached manager without
    // building anything.
    return bindRepositoryManagerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public Gson gson() {
    // This is the same Gson instance that Retrofit's converter uses, since both come from
    // provideGsonProvider.
    return provideGsonProvider.get();
  }

  /**
   * Both fields start null. Each setter rejects null through checkNotNull, and build throws
   * IllegalStateException for a setter that was never called.
   */
  private static final class Builder implements AppComponent.Builder {
    private GlobalConfigModule globalConfigModule;

    private Application application;

    @Override
    public AppComponent build() {
      // The module is checked first, so when both values are missing the message names
      // GlobalConfigModule.
      if (globalConfigModule == null) {
        throw new IllegalStateException(
            GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      // A null argument fails here with NullPointerException, not later in build.
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
