/*
 * Creates an ImageView that crops its image to fill its bounds, and starts loading a remote image
 * into it through LoadImageUtils.
 */
package com.braderex.app.act.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * 旧版页面常用视图的创建
 */
public class ViewFactory {

    /** 显示一张网络图片的 ImageView(翻页图) */
    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loading is asynchronous, so the view is returned before the image arrives.
        LoadImageUtils.loadImageByReassembly(url, imageView);
        return imageView;
    }
}
