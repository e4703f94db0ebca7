package com.braderex.common.basic.util;

import android.content.pm.ApplicationInfo;

import com.braderex.common.basic.AppContext;

/**
 * Debug flag of the app: the debuggable flag of its ApplicationInfo.
 */
public class DebugUtils {

    private DebugUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static boolean isDebug() {
        return (AppContext.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
