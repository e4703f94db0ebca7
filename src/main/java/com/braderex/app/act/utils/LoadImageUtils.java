package com.braderex.app.act.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 旧版页面的图片加载：按需要的尺寸改写图片地址，用 ImageLoader 显示
 */
public class LoadImageUtils {

    /** 给图片地址加上宽高参数 */
    public static String changeUrl(String url, int width, int height) {
        return url + (url.contains("?") ? "&" : "?") + "width=" + width + "&height=" + height;
    }

    public static void loadImageByReassembly(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
