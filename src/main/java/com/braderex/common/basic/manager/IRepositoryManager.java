/*
 * Hands callers a Retrofit service for an interface class, the current context and the cache
 * module, and can clear every cache.
 */
package com.braderex.common.basic.manager;

import android.content.Context;

public interface IRepositoryManager  {

    /**
     * 根据传入的Class获取对应的Retrofit service
     */
    <T> T obtainRetrofitService(Class<T> service);

    /**
     * 获取当前状态的上下文
     */
    public Context getContext();

    /**
     * 获取数据缓存模块
     */
    public IDataManager obtainCacheManager();


    /**
     * 清理所有缓存
     */
    void clearAllCache();


}
