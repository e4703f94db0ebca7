/*
 * Image-loading helpers for ImageView targets. loadImageWhenMeasured delays the load until the
 * view has a non-zero width, and skips empty URLs. The other four methods send the URL straight to
 * the app component's image loader with a size-specific error drawable.
 */
package com.braderex.app.module.main.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.EmptyUtils;

public class ImageUtil {
    private static final String TAG = "ImageUtil";

    /**
     * 加载图片，当图片的宽度测量后再设置图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void loadImageWhenMeasured(final Context context, final String imageUrl, final ImageView imageView) {
        // A width of 0 means the view has not been laid out yet, so loading now would have no
        // target size.
        if (imageView.getWidth() != 0) {
            loadWithPlaceholder(imageView, imageUrl, context);
        } else {
            // The listener removes itself on its first callback. The image therefore loads once,
            // after the first layout pass, instead of on every layout change.
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadWithPlaceholder(imageView, imageUrl, context);
                }
            });
        }
    }

    /**
     * 加载图片
     * @param imageView
     * @param imageUrl
     * @param context
     */
    private static void loadWithPlaceholder(ImageView imageView, String imageUrl, Context context) {
        // With a null or empty URL nothing is loaded, so the view keeps whatever it already shows.
        if( EmptyUtils.isEmpty(imageUrl)){//如果图片地址为空直接返回
            return;
        }
        ImageLoader.loadImage3(context, imageUrl, R.mipmap.default_icon_32, imageView);
    }


    /**
     * 加载大图片
     *
     * @param context
     * @param picUrl
     * @param imageView
     */
    public static void loadImage(Context context, String picUrl, ImageView imageView){
        // Large variant. The four load methods differ only in the error drawable (default, 32, 48,
        // 80) shown when the load fails.
        AppContext.obtainAppComponent().imageLoader().loadImage(context, ImageConfigImpl.builder().imageView(imageView).url(picUrl).errorPic(R.mipmap.default_icon).build());
    }


    /**
     * 加载小图片
     *
     * @param context
     * @param picUrl
     * @param imageView
     */
    public static void loadImageSmall(Context context, String picUrl, ImageView imageView){
        AppContext.obtainAppComponent().imageLoader().loadImage(context, ImageConfigImpl.builder().imageView(imageView).url(picUrl).errorPic(R.mipmap.default_icon_32).build());
    }

    public static void loadImageMedium(Context context, String picUrl, ImageView imageView){
        AppContext.obtainAppComponent().imageLoader().loadImage(context, ImageConfigImpl.builder().imageView(imageView).url(picUrl).errorPic(R.mipmap.default_icon_48).build());
    }

    public static void loadImageLarge(Context context, String picUrl, ImageView imageView){
        AppContext.obtainAppComponent().imageLoader().loadImage(context, ImageConfigImpl.builder().imageView(imageView).url(picUrl).errorPic(R.mipmap.default_icon_80).build());
    }
}
