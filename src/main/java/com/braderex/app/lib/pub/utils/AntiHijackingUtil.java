/*
 * Decides whether this app's package is the one in the foreground. On API 21 and above it scans
 * running processes for a foreground one whose processState, read by reflection, marks it as top.
 * Older releases read the package of the top activity in the most recent task. A lookup that
 * yields no name counts as not in the foreground.
 */
package com.braderex.app.lib.pub.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.braderex.common.basic.AppContext;

import java.lang.reflect.Field;
import java.util.List;

public class AntiHijackingUtil {

    public static final String TAG = "AntiHijackingUtil";

    /**
     * 获取APP是否处于前台
     *
     * @param context 上下文
     * @return 前台包名是否为本应用
     */
    public static boolean isAppOnForeground(Context context) {
        boolean isOnForeground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String currentPackageName = null;

        int sdk = 0;
        try {
            // Build.VERSION.SDK holds the API level as a string; if it cannot be parsed, sdk stays
            // 0 and the older task-based branch runs.
            sdk = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }

        if (sdk >= 21) {
            currentPackageName = getForegroundProcessName(context);
        } else {
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo currentTask = taskList.get(0);
            ComponentName componentName = currentTask.topActivity;
            currentPackageName = componentName.getPackageName();
        }

        if (TextUtils.isEmpty(currentPackageName)) {
            return isOnForeground;
        }

        // On the API 21 path the process name is compared with the package name, so a process
        // named like "package:remote" does not match.
        if (currentPackageName.equals(context.getPackageName())) {
            isOnForeground = true;
        }

        return isOnForeground;
    }

    private static String getForegroundProcessName(Context context) {
        Field field = null;
        try {
            // processState is not a public field, so it is looked up reflectively; if that fails,
            // field stays null, no process matches below, and the method returns null.
            field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            AppContext.logger().e("getCurrentPkgName1", e.toString());
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return null;
        }
        ActivityManager.RunningAppProcessInfo currentInfo = null;
        for (ActivityManager.RunningAppProcessInfo processInfo : list) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Integer state = null;
                try {
                    if (field != null) {
                        state = field.getInt(processInfo);
                    }
                } catch (Exception e) {
                    AppContext.logger().e("getCurrentPkgName2", e.toString());
                }
                // 2: process state of the top activity
                if (state != null && state == 2) {
                    currentInfo = processInfo;
                    break;
                }
            }
        }
        if (currentInfo != null) {
            return currentInfo.processName;
        }
        return null;
    }
}
