/*
 * Implements the data-manager contract by forwarding each call unchanged to the static
 * CacheManager, so results and failures come straight from that cache.
 */
package com.braderex.app.lib.pub.core;

import com.pelsarex.lib.cache.CacheManager;
import com.braderex.common.basic.manager.IDataManager;

import java.lang.reflect.Type;
import java.util.List;

public class DataManagerImpl implements IDataManager {
    @Override
    public <T> boolean save(String key, T value, long time) {
        return CacheManager.save(key, value, time);
    }

    @Override
    public <T> boolean save(String key, T value) {
        return CacheManager.save(key, value);
    }

    @Override
    public boolean delete(String key) {
        return CacheManager.delete(key);
    }

    @Override
    public boolean exists(String key) {
        return CacheManager.exists(key);
    }

    @Override
    public <T> T get(String key, Class<T> tClass) {
        return CacheManager.get(key, tClass);
    }

    @Override
    public <T> List<T> get(String key, Type type) {
        // The Type-based get returns a list through getList, unlike the Class-based get, which
        // returns one object.
        return CacheManager.getList(key, type);
    }

    @Override
    public void delete() {
        // The no-argument delete clears the whole cache, not one key.
        CacheManager.clear();
    }
}
