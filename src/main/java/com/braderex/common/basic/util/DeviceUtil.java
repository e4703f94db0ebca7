package com.braderex.common.basic.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.braderex.common.basic.AppContext;

/**
 * Screen, status bar and system version facts.
 */
public class DeviceUtil {

    private DeviceUtil() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static int getScreenWidth() {
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Status bar height in pixels, from the system dimension status_bar_height (0 when absent).
     */
    public static int getStatusHeight(Context context) {
        return getSystemDimension(context.getResources(), "status_bar_height");
    }

    /**
     * Navigation bar height in pixels, from the system dimension navigation_bar_height.
     */
    public static int getNavigationBarHeight() {
        return getSystemDimension(AppContext.getContext().getResources(), "navigation_bar_height");
    }

    public static String getSysVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static int getSysVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    private static int getSystemDimension(Resources resources, String name) {
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
