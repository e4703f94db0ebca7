/*
 * An ImageView subclass with just the code and XML constructors, so layouts can declare it and
 * inflate it like a plain ImageView.
 */
package com.braderex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 网络图片(广告位、轮播图)的 ImageView
 */
public class BraderexImageView extends ImageView {

    public BraderexImageView(Context context) {
        super(context);
    }

    public BraderexImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
