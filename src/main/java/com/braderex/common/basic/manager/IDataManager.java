/*
 * Key-based cache contract: store values with or without expiry, read them by class or by
 * reflective Type for lists, check a key, and delete one key or everything.
 */
package com.braderex.common.basic.manager;

import java.lang.reflect.Type;
import java.util.List;

public interface IDataManager {

    <T> boolean save(final String key, final T value);

    <T> boolean save(final String key, final T value, final long expiry);

    <T> T get(String key, Class<T> classType);

    boolean exists(String key);

    boolean delete(String key);

    /**
     * 清除所有缓存
     */
    void delete();

    <T> List<T> get(final String key, Type clazz);


}
