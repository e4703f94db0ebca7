/*
 * Builds RepositoryManager objects for Dagger. Each get() makes a fresh instance with the
 * no-argument constructor, then fills its four fields through the static setters of
 * RepositoryManager_MembersInjector. The four providers are stored at construction, and create
 * only forwards to the constructor.
 */
package com.braderex.common.basic.manager;

import android.app.Application;

import com.braderex.common.basic.integration.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryManager_Factory implements Factory<RepositoryManager> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Cache.Factory> mCachefactoryProvider;

  private final Provider<IDataManager> mCacheManagerProvider;

  public RepositoryManager_Factory(
      Provider<Retrofit> mRetrofitProvider,
      Provider<Application> mApplicationProvider,
      Provider<Cache.Factory> mCachefactoryProvider,
      Provider<IDataManager> mCacheManagerProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mCachefactoryProvider = mCachefactoryProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  /**
   * Every call returns a new object. Only Retrofit is wrapped as a Lazy, so its provider is not
   * asked until the manager first calls get on it. The other three providers are queried during
   * this call.
   */
  @Override
  public RepositoryManager get() {
    RepositoryManager instance = newRepositoryManager();
    RepositoryManager_MembersInjector.injectMRetrofit(instance, DoubleCheck.lazy(mRetrofitProvider));
    RepositoryManager_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RepositoryManager_MembersInjector.injectMCachefactory(instance, mCachefactoryProvider.get());
    RepositoryManager_MembersInjector.injectMCacheManager(instance, mCacheManagerProvider.get());
    return instance;
  }

  public static RepositoryManager_Factory create(
      Provider<Retrofit> mRetrofitProvider,
      Provider<Application> mApplicationProvider,
      Provider<Cache.Factory> mCachefactoryProvider,
      Provider<IDataManager> mCacheManagerProvider) {
    return new RepositoryManager_Factory(
        mRetrofitProvider,
        mApplicationProvider,
        mCachefactoryProvider,
        mCacheManagerProvider);
  }

  /**
   * The fields stay unset until get runs the injector setters on this object.
   */
  public static RepositoryManager newRepositoryManager() {
    return new RepositoryManager();
  }
}
