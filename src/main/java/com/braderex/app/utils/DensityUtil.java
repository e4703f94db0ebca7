/*
 * Adds pixel-to-dp conversion to the inherited conversions, using the display density of the given
 * context.
 */
package com.braderex.app.utils;

import android.content.Context;

/**
 * dp/sp 与像素的换算：旧版界面用的名字，同 member.utils.DensityUtil
 */
public class DensityUtil extends member.utils.DensityUtil {

    /** 像素换算为 dp */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 47 px at density 3.0 gives 15.67 + 0.5, so
        // 16.
        return (int) (pxValue / scale + 0.5f);
    }
}
