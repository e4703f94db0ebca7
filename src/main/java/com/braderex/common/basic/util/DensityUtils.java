/*
 * Converts dp and sp to pixels and back using the application's display density, and reports the
 * screen size.
 */
package com.braderex.common.basic.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.braderex.common.basic.AppContext;

/**
 * dp / sp / px conversion with the app's display metrics.
 */
public class DensityUtils {

    /**
     * Throws even if the constructor is reached by reflection.
     */
    private DensityUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static int dip2px(float dpValue) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28. For negative values it truncates toward zero.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        // scaledDensity also reflects the user's font-size setting, unlike density.
        final float fontScale = AppContext.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Screen size in pixels: {width, height}.
     */
    public static int[] getScreenPixelSize(Context context) {
        // Uses the context passed in, not AppContext, so a caller's resources, such as an
        // Activity's, apply.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
