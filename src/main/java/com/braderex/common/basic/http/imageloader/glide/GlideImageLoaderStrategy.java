/*
 * Turns an ImageConfigImpl into Glide 3 requests. load() picks the source model. loadImage and
 * loadGif then add their own transformations, listener and Drawable placeholder, and apply() adds
 * the options both share before into() starts the load on the config's ImageView. downloadOnly
 * fetches the source at original size into a File future. The two nested BitmapTransformation
 * classes draw the bitmap through a BitmapShader to cut a circle or round the corners. Their getId
 * values key Glide's cache, so each distinct shape is cached apart.
 */
package com.braderex.common.basic.http.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.braderex.common.basic.http.imageloader.BaseImageLoaderStrategy;
import com.braderex.common.basic.http.imageloader.ImageRequestListener;
import com.braderex.common.basic.util.Preconditions;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Image loading on Glide 3.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        // All three checks run before any Glide call, so a config without an ImageView fails here
        // instead of inside Glide.
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");

        DrawableTypeRequest<Object> request = load(ctx, config);
        List<BitmapTransformation> transformations = new ArrayList<>();
        // CenterCrop goes first whenever a shape is wanted, so the circle or rounded corners are
        // drawn on a bitmap already cropped to the view. The array order below is the order Glide
        // applies them.
        if (config.isCenterCrop() || config.isCircle() || config.getImageRadius() > 0) {
            transformations.add(new CenterCrop(ctx));
        }
        // Circle takes precedence: with isCircle true and radius 8, the list is CenterCrop then
        // CircleTransformation, and the radius is ignored.
        if (config.isCircle()) {
            transformations.add(new CircleTransformation(ctx));
        } else if (config.getImageRadius() > 0) {
            transformations.add(new RoundTransformation(ctx, config.getImageRadius()));
        }
        // transform is only called with at least one entry; with no flags set, the request keeps
        // Glide's default handling.
        if (!transformations.isEmpty()) {
            request.transform(transformations.toArray(new BitmapTransformation[0]));
        }
        if (config.getPlaceholderDrawable() != null) {
            request.placeholder(config.getPlaceholderDrawable());
        }
        final ImageRequestListener listener = config.getRequestListener();
        if (listener != null) {
            // The user listener's boolean goes straight back to Glide. Returning true tells Glide
            // the listener handled the outcome, so Glide does not set the resource or error
            // drawable on the target itself.
            request.listener(new RequestListener<Object, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return listener.onException(e);
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    return listener.onComplete(0);
                }
            });
        }
        // apply runs after the transformations and listener are set, and into() both binds the
        // ImageView and starts the load, so it must come last.
        apply(request, config).into(config.getImageView());
    }

    @Override
    public void loadGif(Context ctx, ImageConfigImpl config, final int loopCount) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");

        GenericRequestBuilder<Object, ?, ?, GifDrawable> request = load(ctx, config).asGif();
        final ImageRequestListener listener = config.getRequestListener();
        // The listener is attached even without a user listener, because setLoopCount has to run
        // on every loaded GIF.
        request.listener(new RequestListener<Object, GifDrawable>() {
            @Override
            public boolean onException(Exception e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // With no user listener this returns false, so Glide shows the error drawable
                // itself.
                return listener != null && listener.onException(e);
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                // The loop count is set before the listener check, so it applies whether or not a
                // listener exists.
                resource.setLoopCount(loopCount);
                if (listener == null) {
                    return false;
                }
                // Play time of one pass is the sum of the frame delays.
                GifDecoder decoder = resource.getDecoder();
                int duration = 0;
                for (int i = 0; i < resource.getFrameCount(); i++) {
                    duration += decoder.getDelay(i);
                }
                // A loopCount of 0 or below counts as one pass. For example, 3 frames at 100 ms
                // each with loopCount 2 give 600, and with loopCount 0 give 300.
                return listener.onComplete(duration * Math.max(loopCount, 1));
            }
        });
        if (config.getPlaceholderDrawable() != null) {
            request.placeholder(config.getPlaceholderDrawable());
        }
        apply(request, config).into(config.getImageView());
    }

    @Override
    public Future<File> downloadOnly(Context ctx, ImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        // SIZE_ORIGINAL on both sides fetches the image unscaled. apply() is not called, so the
        // config's cache strategy, resize and priority do not affect this download.
        return load(ctx, config).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * Starts a request for url, else uri, else the drawable resource.
     */
    private DrawableTypeRequest<Object> load(Context ctx, ImageConfigImpl config) {
        Object model;
        // TextUtils.isEmpty treats null and "" alike, so an empty url falls through to the uri.
        // When neither is set, the resource id is used, which is 0 if never set.
        if (!TextUtils.isEmpty(config.getUrl())) {
            model = config.getUrl();
        } else if (config.getUri() != null) {
            model = config.getUri();
        } else {
            model = config.getImageResouse();
        }
        return Glide.with(ctx).load(model);
    }

    /**
     * Options shared by still and animated loads.
     */
    private <B extends GenericRequestBuilder<Object, ?, ?, ?>> B apply(B request, ImageConfigImpl config) {
        // Any code other than 1 to 3, including the default 0 and out-of-range values such as 7,
        // ends up as DiskCacheStrategy.ALL.
        switch (config.getCacheStrategy()) {
            case 1:
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                break;
            case 3:
                request.diskCacheStrategy(DiskCacheStrategy.RESULT);
                break;
            default:
                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }
        // 0 means unset here because 0 is never a valid Android resource id. The same holds for
        // errorPic below.
        if (config.getPlaceholder() != 0) {
            request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request.error(config.getErrorPic());
        }
        // Both sides must be positive: a 200 by 0 resize is ignored completely and not applied to
        // the width alone.
        if (config.getResizeX() > 0 && config.getResizeY() > 0) {
            request.override(config.getResizeX(), config.getResizeY());
        }
        // A null priority leaves Glide's default request priority in place.
        if (config.getPriority() != null) {
            request.priority(config.getPriority());
        }
        return request;
    }

    /**
     * Crops the bitmap to a circle.
     */
    static class CircleTransformation extends BitmapTransformation {

        CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Crops the centre square on the shorter side: a 300 by 200 bitmap gives size 200 at x
            // 50, y 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // A pooled bitmap of the right size is reused when one exists; otherwise a new one is
            // allocated.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the squared bitmap, and drawing a circle of radius size/2 about
            // its centre fills only the inscribed circle of the result.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id carries no parameters because every circle crop is the same, so all of them
            // share cache entries.
            return getClass().getName();
        }
    }

    /**
     * Rounds the bitmap's corners with the given radius in px.
     */
    static class RoundTransformation extends BitmapTransformation {

        private final int radius;

        RoundTransformation(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the input's full size; outWidth and outHeight are not used, and the
            // earlier CenterCrop decides the size.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
            // The same radius is used on both axes, so each corner is a quarter circle of radius
            // px.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so radius 8 and radius 12 results are cached under
            // different keys.
            return getClass().getName() + radius;
        }
    }
}
