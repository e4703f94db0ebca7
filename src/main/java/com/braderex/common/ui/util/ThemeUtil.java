package com.braderex.common.ui.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar appearance.
 */
public class ThemeUtil {

    private ThemeUtil() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * Makes the status bar transparent with the content drawn beneath it.
     *
     * @param fitsSystemWindows true keeps the content below the status bar (padding), false lets it
     *                          run under it
     * @param darkStatusBarText true draws dark status bar icons (for light backgrounds, API 23+)
     */
    public static void setImmersiveStausBar(Activity activity, boolean fitsSystemWindows, boolean darkStatusBarText) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkStatusBarText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitsSystemWindows);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                root.requestApplyInsets();
            } else {
                root.requestFitSystemWindows();
            }
        }
    }
}
