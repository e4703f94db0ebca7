/*
 * Forwards each image call, with its arguments unchanged, to the strategy injected at
 * construction. The strategy is held as a raw type, so the config type T is not checked at compile
 * time. A config of the wrong class, for example a String passed to a strategy that expects
 * ImageConfigImpl, is only caught at run time, when the strategy's bridge method throws
 * ClassCastException.
 */
package com.braderex.common.basic.http.imageloader;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads images through the strategy set with GlobalConfigModule.Builder.imageLoaderStrategy.
 */
@Singleton
@SuppressWarnings("unchecked")
public final class ImageLoader {

    private BaseImageLoaderStrategy mStrategy;

    @Inject
    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    public <T> void loadImage(Context context, T config) {
        mStrategy.loadImage(context, config);
    }

    public <T> void loadGif(Context context, T config, int loopCount) {
        mStrategy.loadGif(context, config, loopCount);
    }

    public <T> Future<File> downloadOnly(Context context, T config) {
        return mStrategy.downloadOnly(context, config);
    }
}
