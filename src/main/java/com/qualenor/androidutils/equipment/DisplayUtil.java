/*
 * Reads screen width, height and density from the context's display metrics once, when an instance
 * is made, and converts dp to pixels with that density; each getInstance call takes a fresh
 * snapshot.
 */
package com.qualenor.androidutils.equipment;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸(像素)与 dp 换算
 */
public class DisplayUtil {
    private final int width;
    private final int height;
    private final float density;

    private DisplayUtil(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        density = metrics.density;
    }

    public static DisplayUtil getInstance(Context context) {
        return new DisplayUtil(context);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** dp 换算为像素(四舍五入) */
    public int dip2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative dp: at density
        // 1.5, 10 dp gives 15.5 and then 15, and 3 dp gives 5.0 and then 5.
        return (int) (dp * density + 0.5f);
    }
}
