/*
 * Creates each Retrofit service interface once, keyed by its canonical class name in a Cache built
 * on first use, and hands out the injected application context and data manager.
 */
package com.braderex.common.basic.manager;

import android.app.Application;
import android.content.Context;

import com.braderex.common.basic.integration.cache.Cache;
import com.braderex.common.basic.integration.cache.CacheType;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * Hands out Retrofit services (each interface is created once and kept in a Cache) and the data
 * cache. Built by RepositoryManager_Factory, which fills the fields below.
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {

    @Inject
    Lazy<Retrofit> mRetrofit;
    @Inject
    Application mApplication;
    @Inject
    Cache.Factory mCachefactory;
    @Inject
    IDataManager mCacheManager;

    private Cache<String, Object> mRetrofitServiceCache;

    @Inject
    public RepositoryManager() {
    }

    /**
     * Synchronized, so concurrent first calls for one interface do not create and cache two
     * instances.
     */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // The cache is built on the first request, not at injection.
        if (mRetrofitServiceCache == null) {
            mRetrofitServiceCache = mCachefactory.build(CacheType.RETROFIT_SERVICE_CACHE);
        }
        T retrofitService = (T) mRetrofitServiceCache.get(service.getCanonicalName());
        // If the cache has dropped an entry because of its size limit, the service is simply
        // created and stored again.
        if (retrofitService == null) {
            retrofitService = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), retrofitService);
        }
        return retrofitService;
    }

    @Override
    public Context getContext() {
        return mApplication;
    }

    @Override
    public IDataManager obtainCacheManager() {
        return mCacheManager;
    }

    @Override
    public void clearAllCache() {
        // Guarded so that clearing works even when no data manager was injected.
        if (mCacheManager != null) {
            mCacheManager.delete();
        }
    }
}
