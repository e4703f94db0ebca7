/*
 * Loads a remote picture into an ImageView with Glide. loadPicByIv waits until the view has been
 * laid out, then hands off to processPicByIv. processPicByIv requests GIFs as animations and
 * everything else as a center-cropped bitmap sent with a WebP Accept header. For bitmaps it picks
 * the placeholder and error image from the view's height-to-width ratio. fixUrl only delegates to
 * CommonUtil.
 */
package com.braderex.kdlibrary.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.braderex.kdlibrary.R;

public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /** The picture url with the image host put before a relative path (see CommonUtil.fixUrl). */
    public static String fixUrl(String url) {
        return com.braderex.app.utils.CommonUtil.fixUrl(url);
    }

    /**
     * removeOnGlobalLayoutListener, used below, needs API 16, which is what this annotation
     * declares.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void loadPicByIv(final Context mContext, final String url, final ImageView iv) {
        // A width of zero means the view has not been measured yet. Processing now would divide
        // the height by zero and choose the placeholder from an Infinity or NaN ratio.
        if (iv.getWidth() != 0) {
            processPicByIv(iv, url, mContext);
        } else {
            iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so that the load runs once, not on every
                    // later layout pass.
                    iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    processPicByIv(iv, url, mContext);
                }
            });
        }
    }

    private static void processPicByIv(ImageView iv, String url, Context mContext) {
        // A url that EmptyUtils reports as empty loads nothing and leaves the view unchanged.
        if (!EmptyUtils.isEmpty(url)) {
            L.i(TAG, url);
            GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("Accept", "image/webp")
                    .build()
            );
            DrawableTypeRequest<GlideUrl> builder = Glide.with(mContext).load(glideUrl);
            // This branch loads the plain url string, so the WebP Accept header built above is not
            // sent for GIFs.
            if (url.endsWith(".gif")) {                 //如果是gif则使用原图模式
                Glide.with(mContext)
                        .load(url)
                        .asGif()
                        .into(iv);
            } else {
                // thumbnail(0.1f) first shows a version at one tenth of the full size while the
                // full image loads.
                BitmapRequestBuilder<GlideUrl, Bitmap> bitmapRequestBuilder = builder.asBitmap().centerCrop().thumbnail(0.1f);
                // Example: a view 300 wide and 100 high gives 0.33 and the 32 icon. At 300 by 180
                // the ratio is 0.6, giving the 48 icon. Any ratio above 0.64 uses the 80 icon.
                float rate = ((float) iv.getHeight() / (float) iv.getWidth());  //判断拉伸高度控制占位位图的大小

                if (rate <= 0.4) {
                    bitmapRequestBuilder.placeholder(R.mipmap.default_icon_32)
                            .error(R.mipmap.default_icon_32);
                } else if (rate <= 0.64) {
                    bitmapRequestBuilder.placeholder(R.mipmap.default_icon_48)
                            .error(R.mipmap.default_icon_48);
                } else {
                    bitmapRequestBuilder.placeholder(R.mipmap.default_icon_80)
                            .error(R.mipmap.default_icon_80);
                }
                bitmapRequestBuilder.into(iv);
            }
        }
    }
}
