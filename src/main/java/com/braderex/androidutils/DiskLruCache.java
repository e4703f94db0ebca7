/*
 * Gives each cache name its own directory under the app's cache root, and empties that directory
 * on request. getDiskCacheDir picks the root, and clearSDCache passes the resolved directory to
 * the recursive deleteFiles, which leaves the named directory itself in place.
 */
package com.braderex.androidutils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 磁盘缓存：每种缓存一个目录(如 "api"、"http")，放在应用的缓存目录下(有外部存储时用外部的)。
 */
public class DiskLruCache {

    /** 名为 uniqueName 的缓存目录 */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheRoot = null;
        // The external cache is used only while external storage is mounted; otherwise the
        // internal cache dir is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheRoot = context.getExternalCacheDir();
        }
        // getExternalCacheDir can also return null while mounted, so this single check covers both
        // cases.
        if (cacheRoot == null) {
            cacheRoot = context.getCacheDir();
        }
        // The directory is only named here and is not created, so callers must call mkdirs before
        // writing to it.
        return new File(cacheRoot.getPath() + File.separator + uniqueName);
    }

    /** 清空名为 uniqueName 的缓存目录中的文件 */
    public static void clearSDCache(Context context, String uniqueName) {
        deleteFiles(getDiskCacheDir(context, uniqueName));
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is missing or is not a directory, so clearing a cache
        // that was never made does nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A subdirectory is emptied first because File.delete fails on a directory that is
                // not empty.
                deleteFiles(file);
            }
            file.delete();
        }
    }
}
