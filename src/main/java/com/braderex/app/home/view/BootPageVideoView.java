/*
 * VideoView subclass whose measured size is taken straight from the parent's constraints.
 */
package com.braderex.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 启动视频：铺满整个控件，不按视频比例留边
 */
public class BootPageVideoView extends VideoView {

    public BootPageVideoView(Context context) {
        super(context);
    }

    public BootPageVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BootPageVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) returns the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, so a 1080x1920 slot measures 1080x1920 whatever the video's ratio.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
