/*
 * Appends one 16dp square ImageView to the container for each non-empty icon URL, in array order.
 * Each view gets a 4dp right margin and fits its image centred, and ImageLoader fills it.
 */
package com.braderex.app.mall.uitls;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.EmptyUtils;

/**
 * 店铺等级/会员图标：每个图片地址一个小图标，依次加到容器里。
 */
public class IconsUtil {

    public static void addIcons(Context context, ViewGroup container, String[] icons) {
        // A null array adds nothing; null or empty entries inside the array are skipped one by
        // one.
        if (icons == null) {
            return;
        }
        int size = DensityUtils.dip2px(16);
        for (String icon : icons) {
            if (EmptyUtils.isEmpty(icon)) {
                continue;
            }
            ImageView imageView = new ImageView(context);
            // The size and margin are given as LinearLayout params, so the method is meant for a
            // LinearLayout container.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = DensityUtils.dip2px(4);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.loadImage2(icon, imageView);
            container.addView(imageView);
        }
    }
}
