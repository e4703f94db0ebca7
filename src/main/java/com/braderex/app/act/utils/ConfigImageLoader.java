/*
 * Configures the shared universal-image-loader singleton once, with memory and disk caching and
 * default display options. Later displayImage calls, such as those in LoadImageUtils and
 * ViewFactory, then need no options of their own.
 */
package com.braderex.app.act.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * 旧版页面使用的 universal-image-loader 的全局配置: 内存与磁盘缓存, 默认显示参数
 */
public class ConfigImageLoader {

    public static void configImageLoader(Context context) {
        // These are the defaults for every displayImage call that passes no options. RGB_565 uses
        // two bytes per pixel instead of four and has no alpha channel.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The disk cache holds at most 50 * 1024 * 1024 = 52,428,800 bytes. LIFO means the most
        // recently requested image loads first. Thread priority is NORM_PRIORITY 5 - 2 = 3.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options)
                .build();
        // This must run before any displayImage call, because the loader needs a configuration
        // before it can display anything.
        ImageLoader.getInstance().init(config);
    }
}
