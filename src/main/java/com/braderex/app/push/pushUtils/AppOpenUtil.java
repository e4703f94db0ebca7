/*
 * Finds the launcher activities of a package and starts the first one in a new task, doing nothing
 * if none is found.
 */
package com.braderex.app.push.pushUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 按包名打开应用：启动该包的启动页（MAIN/LAUNCHER）。
 */
public class AppOpenUtil {

    public static void doStartApplicationWithPackageName(Context context, String packageName) {
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageName);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
        // Package missing or with no launcher activity: returns without starting anything.
        if (resolveInfos == null || resolveInfos.isEmpty()) {
            return;
        }
        // With several matches only the first is used.
        ResolveInfo resolveInfo = resolveInfos.iterator().next();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK lets callers pass a non-activity Context such as a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        context.startActivity(intent);
    }
}
