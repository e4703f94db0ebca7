/*
 * Declares the calls used to load an image from a Uri into an ImageView: square thumbnails with a
 * placeholder, full images with separate width and height, GIF variants of both, and an animated
 * GIF support flag.
 */
package com.braderex.lib.media.image.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
            Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder,  ImageView imageView,
            Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    boolean supportAnimatedGif();
}
