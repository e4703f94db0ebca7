package com.braderex.common.basic.http.imageloader;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Future;

/**
 * The image library behind ImageLoader, configured with a config of type T.
 */
public interface BaseImageLoaderStrategy<T> {

    void loadImage(Context ctx, T config);

    /**
     * Loads an animated GIF that plays loopCount times.
     */
    void loadGif(Context ctx, T config, int loopCount);

    /**
     * Downloads the image into the disk cache; get() on the result blocks until the file is there.
     */
    Future<File> downloadOnly(Context ctx, T config);
}
