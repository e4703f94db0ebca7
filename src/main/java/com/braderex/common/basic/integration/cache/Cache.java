package com.braderex.common.basic.integration.cache;

import android.support.annotation.Nullable;

/**
 * A size-bounded in-memory key/value cache (used by RepositoryManager to keep Retrofit services).
 */
public interface Cache<K, V> {

    /**
     * Builds a cache for the given type of content (see CacheType).
     */
    interface Factory {
        Cache build(CacheType type);
    }

    int size();

    int getMaxSize();

    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    boolean containsKey(K key);

    void clear();
}
