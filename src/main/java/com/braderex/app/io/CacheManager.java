/*
 * Keeps a fixed set of named cache entries, each bound to one storage backend and using its name
 * as the storage key. Reads and writes branch on the backend: a shared in-memory map, strings
 * through SharedPreferencesLoader, or objects read and written by ObjectStreamIO under a common
 * cache directory. Values stored as strings come back as strings, except the two first-start
 * flags, which are parsed back into Boolean. A failed object-stream read returns null or the
 * caller's default instead of throwing.
 */
package com.braderex.app.io;

import com.qualenor.androidutils.IO.ObjectStreamIO;
import com.braderex.android.core.IO.SharedPreferencesLoader;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.DinoHeader;
import com.braderex.android.core.net.api.bean.Profile;

import java.util.HashMap;
import java.util.List;

public class CacheManager<T> {

    /**
     * Every constructor call overwrites this, so it holds what ApplicationContext.getCachePath()
     * returned while the static entries below were built when the class loaded.
     */
    private static String cachePath = "/";
    /**
     * In-memory store for ApplicationContext-type entries, keyed by entry name and shared by all
     * entries.
     */
    public static HashMap<String, Object> applicationContextParams = new HashMap<>();
    public static CacheManager<String> Language = new CacheManager<>(CacheType.SharedPreferences, "Language"); //语言
    public static CacheManager<DinoHeader> DinoHeader = new CacheManager<>(CacheType.ObjectStream, "DinoHeader");  //对象数据
    public static CacheManager<String> AccessToken = new CacheManager<>(CacheType.SharedPreferences, "AccessToken");  //Token

    public static CacheManager<String> LocalCity = new CacheManager<>(CacheType.SharedPreferences, "LocalCity");  //城市
    public static CacheManager<Boolean> FirstStart = new CacheManager<>(CacheType.SharedPreferences, "FirstStart");  //第一启动
    public static CacheManager<Boolean> IsFirstIn = new CacheManager<>(CacheType.SharedPreferences, "IsFirstIn");  //第一进入
    public static CacheManager<Profile> Profile = new CacheManager<>(CacheType.ObjectStream, "Profile");  //用户信息
    public static CacheManager<String> CartUUid = new CacheManager<>(CacheType.SharedPreferences, "CartUUid");  //购物车uuid
    public static CacheManager<String> HistoryRearch = new CacheManager<>(CacheType.SharedPreferences, "HistoryRearch");  //商标搜索历史记录
    public static CacheManager<String> TrademarkSearch = new CacheManager<>(CacheType.SharedPreferences, "TrademarkSearch");  //商标搜索条件
    public static CacheManager<List<String>> ProductCollect = new CacheManager<>(CacheType.ObjectStream, "ProductCollect");  //收藏的商品
    public static CacheManager<String> CacheAmount = new CacheManager<>(CacheType.SharedPreferences, "CacheAmount");  //用户缓存
    private CacheType cacheType;
    private String name;

    /**
     * Private, so the only entries are the static ones declared above.
     */
    private CacheManager(CacheType cacheType, String name) {
        this.cacheType = cacheType;
        this.name = name;
        cachePath = ApplicationContext.getCachePath();
    }

    public T get() {
        if (CacheType.ApplicationContext.equals(cacheType)) {
            // Unchecked cast: if the stored value is not a T, the ClassCastException appears where
            // the caller uses the result.
            return (T) applicationContextParams.get(name);
        } else if (CacheType.SharedPreferences.equals(cacheType)) {
            Object object = fromStored(SharedPreferencesLoader.getString(name));
            return null != object ? (T) object : null;
        } else if (CacheType.DataBase.equals(cacheType)) {
        } else if (CacheType.ObjectStream.equals(cacheType)) {
            try {
                // Any read exception is swallowed, and the method falls through to return null.
                Object object = ObjectStreamIO.input(cachePath, name);
                return null != object ? (T) object : null;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Uses the same branches as get(), but a null value or a failed object-stream read yields
     * defaultValue.
     */
    public T get(T defaultValue) {
        if (CacheType.ApplicationContext.equals(cacheType)) {
            Object object = applicationContextParams.get(name);
            return null != object ? (T) object : defaultValue;
        } else if (CacheType.SharedPreferences.equals(cacheType)) {
            Object object = fromStored(SharedPreferencesLoader.getString(name));
            return null != object ? (T) object : defaultValue;
        } else if (CacheType.DataBase.equals(cacheType)) {
        } else if (CacheType.ObjectStream.equals(cacheType)) {
            try {
                Object object = ObjectStreamIO.input(cachePath, name);
                return null != object ? (T) object : defaultValue;
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    /**
     * Returns true on every path, and object-stream exceptions are printed rather than thrown.
     */
    public boolean set(T cacheObj) {
        if (CacheType.ApplicationContext.equals(cacheType)) {
            applicationContextParams.put(name, cacheObj);
        } else if (CacheType.SharedPreferences.equals(cacheType)) {
            // The value is stored as its string form, whatever T is; null is stored as null.
            SharedPreferencesLoader.putString(name, cacheObj == null ? null : cacheObj + "");
        } else if (CacheType.DataBase.equals(cacheType)) {
        } else if (CacheType.ObjectStream.equals(cacheType)) {
            try {
                // A null value removes the entry's stored object instead of serializing it.
                if (cacheObj == null) {
                    ObjectStreamIO.remove(cachePath, name);
                } else {
                    ObjectStreamIO.output(cachePath, cacheObj, name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Only FirstStart and IsFirstIn, matched by identity, are parsed. Boolean.valueOf turns "true"
     * or "TRUE" into true and any other string, such as "1", into false. Every other entry gets
     * its stored value back unchanged.
     */
    private Object fromStored(Object value) {
        if (value != null && (this == FirstStart || this == IsFirstIn)) {
            return Boolean.valueOf(String.valueOf(value));
        }
        return value;
    }

    private enum CacheType {
        ApplicationContext, DataBase, ObjectStream, SharedPreferences
    }

}
