package com.braderex.kdlibrary.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 单位转换
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /** dp to px with the display metrics of the context */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics());
    }
}
