/*
 * Loads a URL into an ImageView, waiting until the view has been laid out so that it has a nonzero
 * width.
 */
package member.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.common.basic.util.EmptyUtils;

public class ImageUtil {

    private static final String TAG = "ImageUtil";

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void loadImage(final Context context, final String url, final ImageView view) {
        // A zero width means layout has not happened yet. The listener removes itself on the first
        // layout callback, so the image loads only once. removeOnGlobalLayoutListener needs API
        // 16, which matches the TargetApi annotation.
        if (view.getWidth() != 0) {
            displayImage(view, url, context);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    displayImage(view, url, context);
                }
            });
        }

    }

    private static void displayImage(final ImageView view, final String url, final Context context) {
        // URLs that EmptyUtils reports as empty leave the view unchanged.
        if (EmptyUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.loadImage3(context, url, R.mipmap.default_icon, view);
    }

}
