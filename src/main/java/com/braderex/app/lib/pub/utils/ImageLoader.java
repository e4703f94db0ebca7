/*
 * Deprecated static helpers that pass image loads to the app-wide image loader from AppContext,
 * each building an ImageConfigImpl for one ImageView. Shorter overloads fill in the application
 * context and the default_icon_48 placeholder, then delegate down their chain, so the requests are
 * built in loadImage3, the five-argument loadRoundedImage and the four-argument loadCircleImage.
 * Every load uses default_icon_48 as its error image.
 */
package com.braderex.app.lib.pub.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.braderex.app.lib.pub.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.EmptyUtils;

@Deprecated
public class ImageLoader {

    /**
     * 加载本地图片
     *
     * @param res
     * @param imageView
     */
    public static void loadResImage(Context context,@DrawableRes int res, ImageView imageView) {
        // Passes the context straight through, skipping usable, so a null context or a destroyed
        // Activity reaches the loader unchanged.
        AppContext.obtainAppComponent().imageLoader().loadImage(context,
                ImageConfigImpl
                        .builder()
                        .imageView(imageView)
                        .imageResouse(res)
                        .placeholder(R.drawable.default_icon_48)
                        .errorPic(R.drawable.default_icon_48)
                        .build());
    }

    /**
     * 加载本地URI图片
     *
     * @param uri
     * @param imageView
     */
    public static void loadUriImage(Uri uri, ImageView imageView) {
        // Always loads against the application context, so the request is tied to no screen; the
        // uri gets no empty check.
        AppContext.obtainAppComponent().imageLoader()
                .loadImage(AppContext.getContext(), ImageConfigImpl
                        .builder()
                        .imageView(imageView)
                        .uri(uri)
                        .placeholder(R.drawable.default_icon_48)
                        .errorPic(R.drawable.default_icon_48)
                        .build());
    }

    /**
     * 直接指定url/view
     * 不考虑占位图
     * 不考虑错误图
     * 默认-图片载入失败显示此图
     */
    public static void loadImage2(String uri, ImageView imageView) {
        // Chain: loadImage2 supplies the application context, loadImage4 the default placeholder,
        // and loadImage3 builds the request.
        loadImage4(AppContext.getContext(), uri, imageView);
    }

    /**
     * 直接指定url/view
     * 不考虑占位图
     * 不考虑错误图
     * 默认-图片载入失败显示此图
     * 指定上下文
     */
    public static void loadImage4(Context context, String uri, ImageView imageView) {
        loadImage3(context, uri, R.drawable.default_icon_48, imageView);
    }

    /**
     * 直接指定url/view
     * 指定占位图
     * 不考虑错误图
     * 默认-图片载入失败显示此图
     * 指定上下文
     */
    public static void loadImage3(Context context, String uri, @DrawableRes int placeholderRes, ImageView imageView) {
        // When EmptyUtils reports the url empty, this returns before any request, so the ImageView
        // keeps what it showed and no placeholder or error image is set.
        if(EmptyUtils.isEmpty(uri)) return;
        AppContext.obtainAppComponent().imageLoader().loadImage(usable(context)
                , ImageConfigImpl
                        .builder()
                        .imageView(imageView)
                        .url(uri)
                        .placeholder(placeholderRes)
                        .errorPic(R.drawable.default_icon_48)
                        .build());
    }

    /**
     * The caller's context, so the load follows its screen; the application's when there is none
     * or the screen is already destroyed, as a load cannot start for a destroyed screen.
     */
    private static Context usable(Context context) {
        // For example, null gives the application context, a finishing but not yet destroyed
        // Activity is kept, and a non-Activity context such as a Service is returned unchanged.
        if (context == null || context instanceof Activity && ((Activity) context).isDestroyed()) {
            return AppContext.getContext();
        }
        return context;
    }

    /**
     * 圆角图片
     *
     * @param url
     * @param imageView
     * @param isRaduis
     */
    public static void loadRoundedImage(String url, ImageView imageView, int isRaduis) {
        // Same chain as the plain load: application context, then the default placeholder, then
        // the five-argument overload.
        loadRoundedImage(AppContext.getContext(), url, imageView, isRaduis);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int isRaduis) {
        loadRoundedImage(context, url, R.drawable.default_icon_48, imageView, isRaduis);

    }
    public static void loadRoundedImage(Context context, String url, @DrawableRes int placeholderRes, ImageView imageView, int isRaduis) {
        if(EmptyUtils.isEmpty(url)) return;
        // Centre-cropped, with isRaduis passed unchanged as imageRadius and not checked; the
        // empty-url return above applies here too.
        AppContext.obtainAppComponent().imageLoader().loadImage(usable(context)
                , ImageConfigImpl
                        .builder()
                        .imageView(imageView)
                        .url(url)
                        .isCenterCrop(true)
                        .placeholder(placeholderRes)
                        .errorPic(R.drawable.default_icon_48)
                        .imageRadius(isRaduis)
                        .build());
    }

    /**
     * 圆形图片
     *
     * @param url
     * @param imageView
     */
    public static void loadCircleImage(String url, ImageView imageView) {
        // Chain: application context, then the default placeholder, then the four-argument
        // overload.
        loadCircleImage(AppContext.getContext(), url, imageView);

    }
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, R.drawable.default_icon_48, imageView);
    }

    public static void loadCircleImage(Context context, String url, @DrawableRes int placeholderRes, ImageView imageView) {
        if(EmptyUtils.isEmpty(url)) return;
        // Centre-cropped and drawn as a circle by the loader; no radius is set.
        AppContext.obtainAppComponent().imageLoader().loadImage(usable(context)
                , ImageConfigImpl
                        .builder()
                        .imageView(imageView)
                        .url(url)
                        .isCenterCrop(true)
                        .placeholder(placeholderRes)
                        .errorPic(R.drawable.default_icon_48)
                        .isCircle(true).build());
    }
}
