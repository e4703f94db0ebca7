/*
 * Implements the image-loading calls by building an ImageConfigImpl from the given view, Uri and
 * sizes and passing it to one shared ImageLoader. The loader is fetched once from the application
 * component in the constructor, so that component must be available before an engine is created.
 * Thumbnails use the same resize value for both axes, are center-cropped and show a placeholder.
 */
package com.braderex.lib.media.image.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.lib.media.image.engine.ImageEngine;

public class Glide4Engine implements ImageEngine {

    /**
     * Shared by every load call and assigned only in the constructor.
     */
    ImageLoader mImageLoader;

    public Glide4Engine() {
        mImageLoader = AppContext.obtainAppComponent().imageLoader();
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        mImageLoader.loadImage(context, ImageConfigImpl.builder()
                .imageView(imageView)
                .uri(uri)
                .resizeX(resize)
                .resizeY(resize)
                .placeholder(placeholder)
                .isCenterCrop(true)
                .build());
    }

    /**
     * Builds the same config as loadThumbnail, so a GIF thumbnail goes through the loader's
     * ordinary loadImage path rather than loadGif.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        mImageLoader.loadImage(context, ImageConfigImpl.builder()
                .imageView(imageView)
                .uri(uri)
                .resizeX(resize)
                .resizeY(resize)
                .placeholder(placeholder)
                .isCenterCrop(true)
                .build());
    }

    /**
     * Requests HIGH priority and center crop to the given width and height, with no placeholder.
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        mImageLoader.loadImage(context, ImageConfigImpl.builder()
                .uri(uri)
                .imageView(imageView)
                .resizeX(resizeX)
                .resizeY(resizeY)
                .isCenterCrop(true)
                .priority(Priority.HIGH)
                .build());
    }

    /**
     * Uses the loader's loadGif path, with neither center crop nor placeholder.
     */
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        mImageLoader.loadGif(context, ImageConfigImpl.builder()
                        .imageView(imageView)
                        .resizeX(resizeX)
                        .resizeY(resizeY)
                        .uri(uri)
                        .build(),
                1);
    }

    /**
     * Reports false in every case.
     */
    @Override
    public boolean supportAnimatedGif() {
        return false;
    }
}
