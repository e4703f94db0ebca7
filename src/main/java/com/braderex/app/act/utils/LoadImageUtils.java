/*
 * Displays images through the shared ImageLoader and builds URLs that carry a requested size. Some
 * variants set the ImageView's scaling before loading. It also copies a remote file into a "huiju"
 * folder under the SD card root and records the outcome in SPUtils under ICON_NAME and
 * SAVE_SUCCESS.
 */
package com.braderex.app.act.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 旧版页面的图片加载：按需要的尺寸改写图片地址，用 ImageLoader 显示
 */
public class LoadImageUtils {

    /** 给图片地址加上宽高参数 */
    public static String changeUrl(String url, int width, int height) {
        // Parameters are appended with "&" if the URL already has a query, otherwise with "?". For
        // example, "img/a.jpg" with 200 and 100 becomes "img/a.jpg?width=200&height=100", and
        // "img/a.jpg?v=2" becomes "img/a.jpg?v=2&width=200&height=100". The url must not be null.
        return url + (url.contains("?") ? "&" : "?") + "width=" + width + "&height=" + height;
    }

    /**
     * The URL is used as given; changeUrl is not applied here.
     */
    public static void loadImageByReassembly(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public static void loadImageByReassembly(String url, ImageView imageView, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView, listener);
    }

    /** 瀑布流/网格中的商品图：按图片比例显示在格子里 */
    public static void loadImageByReassemblyForWaterfall(android.app.Activity activity, String url, ImageView imageView,
                                                         ImageLoadingListener listener) {
        // adjustViewBounds lets the view resize to match the loaded image's aspect ratio, so grid
        // cells take the image's proportions.
        imageView.setAdjustViewBounds(true);
        ImageLoader.getInstance().displayImage(url, imageView, listener);
    }

    /** 显示图片并拉伸铺满 ImageView */
    public static void loadImageByReassemblyFitXY(android.content.Context context, String url, ImageView imageView) {
        // FIT_XY scales width and height independently, so the image's aspect ratio is not kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * 下载启动页图片，存为 SD卡/huiju/name.jpg，成功后记下 ICON_NAME 和 SAVE_SUCCESS
     */
    public void DownloadImage(String url, String name) {
        // download does network and file I/O on the calling thread, so this must be called off the
        // main thread.
        download(url, name, ".jpg");
    }

    /**
     * 下载启动页 gif，存为 SD卡/huiju/name.gif，成功后记下 ICON_NAME 和 SAVE_SUCCESS
     */
    public void DownLoadGif(String url, String name) {
        download(url, name, ".gif");
    }

    /**
     * The file is named name plus suffix, and an existing file with that name is overwritten.
     * ICON_NAME stores the name without the suffix.
     */
    private void download(String url, String name, String suffix) {
        java.io.File dir = new java.io.File(com.qualenor.androidutils.equipment.SDCardUtil.getSDRootPath() + "huiju");
        java.io.InputStream in = null;
        java.io.OutputStream out = null;
        try {
            // If the folder cannot be created, opening the output stream throws, and the catch
            // records SAVE_SUCCESS as false.
            dir.mkdirs();
            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            in = conn.getInputStream();
            out = new java.io.FileOutputStream(new java.io.File(dir, name + suffix));
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Both flags are written only after the whole stream has been copied.
            com.braderex.app.utils.SPUtils.put("ICON_NAME", name);
            com.braderex.app.utils.SPUtils.put("SAVE_SUCCESS", true);
        } catch (Exception e) {
            // On failure ICON_NAME keeps its previous value, and a partly written file may remain
            // on disk.
            com.braderex.app.utils.SPUtils.put("SAVE_SUCCESS", false);
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
