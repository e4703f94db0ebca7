/*
 * Reads the app's version name and ends the app process.
 */
package com.qualenor.androidutils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息及退出
 */
public class Application {

    /**
     * 当前版本名(versionName)，读取失败返回""
     */
    public static String getAppVersion(Context context) {
        try {
            // Returns "" when the package manager cannot find this package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 结束应用进程
     */
    public static void exit(Context context) {
        // Ends this process directly rather than finishing its activities.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
