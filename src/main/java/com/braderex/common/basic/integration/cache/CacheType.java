package com.braderex.common.basic.integration.cache;

/**
 * Kinds of content a Cache.Factory builds a cache for, with their maximum size.
 */
public enum CacheType {

    /** Retrofit services created by RepositoryManager. */
    RETROFIT_SERVICE_CACHE(150);

    private final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
