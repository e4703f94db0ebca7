/*
 * Process-wide static store for session values such as language, device, user, token, cache path
 * and network type, plus a free-form key/value map. Nothing is synchronized, every String starts
 * as null, and networkType starts at NetworkType.UNKNOW (-1) until setNetworkType is called.
 */
package com.braderex.android.core.context;

import com.braderex.android.core.net.NetworkType;

import java.util.HashMap;

public class ApplicationContext {
    private static String language;
    private static String device;
    private static String deviceId;

    private static String userId;   //用户ID
    private static String userSource;
    private static String accessToken;
    private static String cachePath;

    /**
     * Keys put here stay for the life of the process, because removeParam does not shrink the map.
     */
    private static HashMap<String,Object> contextParams = new HashMap<>();
    private static int networkType = NetworkType.UNKNOW;

    private static String onlineConsultantUrl;//在线客服



    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        ApplicationContext.accessToken = accessToken;
    }

    public static String getDevice() {
        return device;
    }

    public static void setDevice(String device) {
        ApplicationContext.device = device;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        ApplicationContext.deviceId = deviceId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        ApplicationContext.userId = userId;
    }

    public static String getCachePath() {
        return cachePath;
    }

    public static void setCachePath(String cachePath) {
        ApplicationContext.cachePath = cachePath;
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String language) {
        ApplicationContext.language = language;
    }

    public static void putParam(String key, Object value) {
        contextParams.put(key, value);
    }

    public static void removeParam(String key) {
        // Stores null rather than removing the key, so getParam afterwards returns null just as
        // for a key that was never put.
        contextParams.put(key, null);
    }

    public static Object getParam(String key) {
        // Returns null both for absent keys and for keys cleared by removeParam; callers cast the
        // Object themselves.
        return contextParams.get(key);
    }

    public static int getNetworkType() {
        return networkType;
    }

    /**
     * Meant to hold one of the NetworkType codes, but any int is accepted without checking.
     */
    public static void setNetworkType(int networkType) {
        ApplicationContext.networkType = networkType;
    }

    public static String getUserSource() {
        return userSource;
    }

    public static void setUserSource(String userSource) {
        ApplicationContext.userSource = userSource;
    }

    public static String getOnlineConsultantUrl() {
        return onlineConsultantUrl;
    }

    public static void setOnlineConsultantUrl(String onlineConsultantUrl) {
        ApplicationContext.onlineConsultantUrl = onlineConsultantUrl;
    }
}
