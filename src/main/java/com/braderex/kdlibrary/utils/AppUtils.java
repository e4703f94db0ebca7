/*
 * Holds the app's debug flag in a static field, filled once from the package's FLAG_DEBUGGABLE,
 * and reads the package versionCode.
 */
package com.braderex.kdlibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用相关工具：调试状态、版本号
 */
public class AppUtils {

    private static Boolean isDebug = null;

    private AppUtils() {
    }

    /**
     * 应用启动时调用一次，按当前包是否debuggable记录调试状态
     */
    public static void syncIsDebug(Context context) {
        // Only the first call sets the flag; later calls, even with another Context, change
        // nothing.
        if (isDebug == null) {
            isDebug = context.getApplicationInfo() != null
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    /**
     * syncIsDebug之前返回false
     */
    public static boolean isDebug() {
        // Every L log call checks this, so messages logged before syncIsDebug are dropped.
        return isDebug == null ? false : isDebug;
    }

    /**
     * 当前版本号(versionCode)，读取失败返回0
     */
    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
