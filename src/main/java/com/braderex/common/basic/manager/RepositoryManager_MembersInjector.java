/*
 * Fills the injectable fields of an already built RepositoryManager from four providers.
 * injectMembers takes a value from each provider and passes it to one static setter per field.
 * RepositoryManager_Factory calls the same setters after constructing an instance, so both paths
 * write the fields identically. The setters assign the fields directly, so those fields must be
 * visible within this package.
 */
package com.braderex.common.basic.manager;

import android.app.Application;

import com.braderex.common.basic.integration.cache.Cache;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryManager_MembersInjector
    implements MembersInjector<RepositoryManager> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Cache.Factory> mCachefactoryProvider;

  private final Provider<IDataManager> mCacheManagerProvider;

  public RepositoryManager_MembersInjector(
      Provider<Retrofit> mRetrofitProvider,
      Provider<Application> mApplicationProvider,
      Provider<Cache.Factory> mCachefactoryProvider,
      Provider<IDataManager> mCacheManagerProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mCachefactoryProvider = mCachefactoryProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  public static MembersInjector<RepositoryManager> create(
      Provider<Retrofit> mRetrofitProvider,
      Provider<Application> mApplicationProvider,
      Provider<Cache.Factory> mCachefactoryProvider,
      Provider<IDataManager> mCacheManagerProvider) {
    return new RepositoryManager_MembersInjector(
        mRetrofitProvider,
        mApplicationProvider,
        mCachefactoryProvider,
        mCacheManagerProvider);
  }

  @Override
  public void injectMembers(RepositoryManager instance) {
    // Retrofit goes in as a Lazy over its provider. The provider is first called when the manager
    // calls get, and DoubleCheck keeps that single result for every later call.
    injectMRetrofit(instance, DoubleCheck.lazy(mRetrofitProvider));
    // The other three providers are each called once per injection, so whether values are shared
    // depends on how those providers are scoped.
    injectMApplication(instance, mApplicationProvider.get());
    injectMCachefactory(instance, mCachefactoryProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Plain assignment with no null check. Injecting again replaces the previous Lazy.
   */
  public static void injectMRetrofit(RepositoryManager instance, Lazy<Retrofit> mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }

  public static void injectMApplication(RepositoryManager instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMCachefactory(
      RepositoryManager instance, Cache.Factory mCachefactory) {
    instance.mCachefactory = mCachefactory;
  }

  public static void injectMCacheManager(
      RepositoryManager instance, IDataManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
