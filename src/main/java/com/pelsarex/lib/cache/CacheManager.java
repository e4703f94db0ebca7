/*
 * Caches any object as Gson JSON in a CacheWrapper row keyed by string, along with a lifetime in
 * milliseconds and the save time. A row counts as live while now is at most updateTime +
 * effective, or whenever effective is -1. Reads return null for expired rows but don't remove
 * them; clearExpired() does that.
 */
package com.pelsarex.lib.cache;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.lang.reflect.Type;
import java.util.List;

/**
 * DBFlow缓存管理
 */
public class CacheManager {

    //永久有效
    private static final long NEVER_EXPIRE = -1;

    /**
     * One shared instance serves every serialization and parse.
     */
    private static Gson gson = new Gson();

    private static <T> String toJson(T data) {
        return gson.toJson(data);
    }

    /**
     * Returns the row for the key, or null, without checking expiry or whether the data is null.
     */
    private static CacheWrapper getWrapper(String key) {
        return SQLite.select().from(CacheWrapper.class)
                .where(CacheWrapper_Table.KEY.eq(key)).querySingle();
    }

    /**
     * 保存数据并永久有效
     */
    public static <T> boolean save(String key, T data) {
        return save(key, data, NEVER_EXPIRE);
    }

    /**
     * 保存数据，指定有效期
     *
     * @param effective 有效期（毫秒），永久有效为-1
     */
    public static <T> boolean save(String key, T data, long effective) {
        // The save time is stamped here; for example, effective 60000 saved at t=1000 stays live
        // through t=61000. DBFlow's save() updates the row if the key exists and inserts it
        // otherwise.
        CacheWrapper cacheWrapper = new CacheWrapper(key, toJson(data), effective, System.currentTimeMillis());
        return cacheWrapper.save();
    }

    /**
     * 删除保存的数据
     */
    public static boolean delete(String key) {
        // A key-only wrapper is enough here and in exists(), because the adapter's primary clause
        // matches on the key alone.
        CacheWrapper cacheWrapper = new CacheWrapper(key);
        return cacheWrapper.delete();
    }

    /**
     * 数据是否存在
     */
    public static boolean exists(String key) {
        CacheWrapper cacheWrapper = new CacheWrapper(key);
        return cacheWrapper.exists();
    }

    /**
     * 数据是否有效
     */
    public static boolean isValid(String key) {
        CacheWrapper cacheWrapper = SQLite.select().from(CacheWrapper.class)
                .where(CacheWrapper_Table.KEY.eq(key), CacheWrapper_Table.DATA_JSON.isNotNull()).querySingle();
        if (cacheWrapper == null) {
            return false;
        }
        long effective = cacheWrapper.getEffective();
        long updateTime = cacheWrapper.getUpdateTime();
        // The boundary is inclusive, so with effective 0 the row is live only within the same
        // millisecond it was saved.
        if (updateTime + effective >= System.currentTimeMillis() || effective == NEVER_EXPIRE) {
            return true;
        }
        return false;
    }

    /**
     * 获取json
     */
    public static String getJson(String key) {
        CacheWrapper cacheWrapper = SQLite.select().from(CacheWrapper.class)
                .where(CacheWrapper_Table.KEY.eq(key), CacheWrapper_Table.DATA_JSON.isNotNull()).querySingle();
        if (cacheWrapper == null) {
            return null;
        }
        long effective = cacheWrapper.getEffective();
        long updateTime = cacheWrapper.getUpdateTime();
        // This is the negation of isValid's test, so both agree on every row.
        if (updateTime + effective < System.currentTimeMillis() && effective != NEVER_EXPIRE) {
            return null;
        }
        return cacheWrapper.getDataJson();
    }

    /**
     * 获取数据
     */
    public static <T> T get(String key, Class<T> cls) {
        String json = getJson(key);
        if (json == null) {
            return null;
        }
        try {
            // A parse failure returns null just as a missing key does, so callers cannot tell the
            // two apart.
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取数据集合
     */
    public static <T> List<T> getList(String key, Type type) {
        String json = getJson(key);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除所有缓存
     */
    public static void clear() {
        // Loads every row and deletes each one individually by key.
        List<CacheWrapper> cacheWrappers = SQLite.select().from(CacheWrapper.class).where().queryList();
        for (CacheWrapper cacheWrapper : cacheWrappers) {
            cacheWrapper.delete();
        }
    }

    //清除过期的缓存
    public static void clearExpired() {
        // Never-expiring rows are filtered out by the query; each stale row is removed through
        // delete(key).
        List<CacheWrapper> cacheWrappers = SQLite.select()
                .from(CacheWrapper.class)
                .where(CacheWrapper_Table.EFFECTIVE.notEq(NEVER_EXPIRE)).queryList();
        for (CacheWrapper cacheWrapper : cacheWrappers) {
            if (cacheWrapper.getEffective() + cacheWrapper.getUpdateTime() < System.currentTimeMillis()) {
                delete(cacheWrapper.getKey());
            }
        }

    }

}
