/*
 * An immutable description of one image request that GlideImageLoaderStrategy reads. Callers set
 * values on the Builder, and build() copies every builder field into a new instance with only
 * getters. Unset ints stay 0, which the strategy reads as no placeholder, no error image, no
 * corner radius, no resize and ALL caching. The Builder checks nothing, so ranges and required
 * values such as the ImageView are only tested when the strategy runs. One Builder can produce
 * several configs; each build() records the values at that moment.
 */
package com.braderex.common.basic.http.imageloader.glide;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.braderex.common.basic.http.imageloader.ImageRequestListener;
import com.bumptech.glide.Priority;

/**
 * What to load and how, for GlideImageLoaderStrategy. The source is url, else uri, else
 * imageResouse (a drawable resource id).
 */
public class ImageConfigImpl {

    private final String url;
    private final Uri uri;
    private final int imageResouse;
    private final ImageView imageView;
    /**
     * Resource-id placeholder, applied by the strategy's apply() only when nonzero. The Drawable
     * form below is kept in a separate field, so both can be set at once.
     */
    private final int placeholder;
    private final Drawable placeholderDrawable;
    private final int errorPic;
    /**
     * 0 = ALL, 1 = NONE, 2 = SOURCE, 3 = RESULT (Glide 3 DiskCacheStrategy).
     */
    private final int cacheStrategy;
    private final boolean isCenterCrop;
    /**
     * When true, the strategy uses a circle crop and ignores imageRadius.
     */
    private final boolean isCircle;
    /**
     * Corner radius in px; 0 = none.
     */
    private final int imageRadius;
    /**
     * resizeX and resizeY act together: the strategy applies an override only when both are above
     * 0.
     */
    private final int resizeX;
    private final int resizeY;
    /**
     * Null leaves Glide's default priority.
     */
    private final Priority priority;
    /**
     * Null means no callbacks. A GIF load still gets its loop count set without one.
     */
    private final ImageRequestListener requestListener;

    /**
     * Copies by value for primitives and by reference for objects, so the ImageView, Uri, Drawable
     * and listener are the caller's own instances.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.uri = builder.uri;
        this.imageResouse = builder.imageResouse;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.placeholderDrawable = builder.placeholderDrawable;
        this.errorPic = builder.errorPic;
        this.cacheStrategy = builder.cacheStrategy;
        this.isCenterCrop = builder.isCenterCrop;
        this.isCircle = builder.isCircle;
        this.imageRadius = builder.imageRadius;
        this.resizeX = builder.resizeX;
        this.resizeY = builder.resizeY;
        this.priority = builder.priority;
        this.requestListener = builder.requestListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public Uri getUri() {
        return uri;
    }

    public int getImageResouse() {
        return imageResouse;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public int getResizeX() {
        return resizeX;
    }

    public int getResizeY() {
        return resizeY;
    }

    public Priority getPriority() {
        return priority;
    }

    public ImageRequestListener getRequestListener() {
        return requestListener;
    }

    public static final class Builder {
        private String url;
        private Uri uri;
        /**
         * Defaults to 0, which the strategy still passes to Glide when neither url nor uri is set.
         */
        private int imageResouse;
        private ImageView imageView;
        private int placeholder;
        private Drawable placeholderDrawable;
        private int errorPic;
        private int cacheStrategy;
        private boolean isCenterCrop;
        private boolean isCircle;
        private int imageRadius;
        private int resizeX;
        private int resizeY;
        private Priority priority;
        private ImageRequestListener requestListener;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder uri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder imageResouse(int imageResouse) {
            this.imageResouse = imageResouse;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * This overload fills placeholderDrawable, not placeholder, so calling both forms keeps
         * both values.
         */
        public Builder placeholder(Drawable placeholder) {
            this.placeholderDrawable = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        /**
         * Takes any int with no range check; values outside 1 to 3 behave like 0.
         */
        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        /**
         * Negative values are accepted; the strategy tests for a radius above 0, so they act like
         * no rounding.
         */
        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public Builder resizeX(int resizeX) {
            this.resizeX = resizeX;
            return this;
        }

        public Builder resizeY(int resizeY) {
            this.resizeY = resizeY;
            return this;
        }

        public Builder priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder requestListener(ImageRequestListener requestListener) {
            this.requestListener = requestListener;
            return this;
        }

        /**
         * Returns a config even with no source or no ImageView; the strategy's checks on the
         * ImageView only run when loadImage or loadGif is called.
         */
        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
