/*
 * Checks whether either of two apps, named by the package constants, is installed, by asking the
 * package manager for its package info.
 */
package com.umeng.lib;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the QQ or WeChat app is installed, before a third-party login is started.
 */
public class PlatformUtil {

    private static final String PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_WECHAT = "com.tencent.mm";

    public static boolean isInstallQQ(Context context) {
        return isInstalled(context, PACKAGE_QQ);
    }

    public static boolean isInstallWeChat(Context context) {
        return isInstalled(context, PACKAGE_WECHAT);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 request no extra details; only whether the lookup succeeds matters, as an
            // unknown package throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
