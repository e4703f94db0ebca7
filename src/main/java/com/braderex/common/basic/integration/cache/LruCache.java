/*
 * Keeps at most maxSize entries in an access-ordered LinkedHashMap, evicting the least recently
 * used one after an insertion pushes the size past the limit. Every map operation is synchronized
 * on the cache.
 */
package com.braderex.common.basic.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used Cache holding at most maxSize entries.
 */
public class LruCache<K, V> implements Cache<K, V> {

    private final int maxSize;
    private final LinkedHashMap<K, V> cache;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
        // The access-order flag true makes get and put move an entry to the end, so the eldest
        // entry is the least recently used.
        this.cache = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // For example, with maxSize 2: put a, put b, get a, put c evicts b. With maxSize
                // 0, each put removes the entry it just added.
                return size() > LruCache.this.maxSize;
            }
        };
    }

    @Override
    public synchronized int size() {
        return cache.size();
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Synchronized even for reads, because in access order a get reorders the map's links.
     */
    @Override
    public synchronized V get(K key) {
        return cache.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return cache.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return cache.remove(key);
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return cache.containsKey(key);
    }

    @Override
    public synchronized void clear() {
        cache.clear();
    }
}
