/*
 * Compresses one image file with Luban and forwards its start, success and error callbacks to an
 * OnImageCompressListener. The short form uses a fixed threshold of 60. Path and listener are
 * checked first and throw IllegalArgumentException when empty or null.
 */
package com.braderex.app.lib.pub.imagepicker;

import android.content.Context;

import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.common.basic.util.EmptyUtils;

import io.reactivex.annotations.NonNull;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompress {

    public static void compress(@NonNull Context context, @NonNull String path, @NonNull final OnImageCompressListener listener) {
        // 60 goes to Luban's ignoreBy, the size below which Luban leaves a file uncompressed.
        compress(context, path, 60, listener);
    }

    public static void compress(@NonNull Context context, @NonNull String path, int maxSize, @NonNull final OnImageCompressListener listener) {
        if (EmptyUtils.isEmpty(path))
            throw new IllegalArgumentException("compress file path can not be empty");
        // The annotations do not stop a null at runtime, so the listener is checked here before
        // any callback can need it.
        if (listener == null)
            throw new IllegalArgumentException("compress listener can not be null");
        // launch starts the work and returns; results arrive only through the listener.
        Luban.with(context)
                .load(path)
                .ignoreBy(maxSize)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        listener.onCompressStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        listener.onCompressSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onCompressError(e);
                    }
                })
                .launch();

    }
}
