/*
 * Builds a RelativeLayout holding a centered progress bar and, over it, a full-size image view for
 * subclasses to fill; the static initDB records an application context and a version shared by all
 * instances.
 */
package com.qualenor.androidutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * 异步加载图片的容器：居中的进度条与图片，图片缓存表见ImageCacheModel
 */
public class AsyncImageView extends RelativeLayout {

    private static Context dbContext;
    private static int dbVersion;

    /**
     * Set before createView runs in both constructors, since createView builds its children from
     * this context.
     */
    protected Context context;
    protected LayoutInflater inflater;
    protected ImageView imageView;
    protected ProgressBar progressBar;

    public AsyncImageView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    /**
     * 记录图片缓存数据库所用的Context及版本
     */
    public static void initDB(Context context, int version) {
        // Keeping the application context rather than the given one means the static field holds
        // no activity.
        dbContext = context.getApplicationContext();
        dbVersion = version;
    }

    protected void createView() {
        inflater = LayoutInflater.from(context);
        progressBar = new ProgressBar(context);
        // The progress bar is 50 by 50 raw pixels, not dp.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, 50);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(lp);
        addView(progressBar);
        imageView = new ImageView(context);
        RelativeLayout.LayoutParams ivlp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ivlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(ivlp);
        // Added after the progress bar, so the image view is drawn on top of it.
        addView(imageView);
    }
}
