/*
 * A ScrollView subclass that only forwards the two standard view constructors and changes no
 * behaviour.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情的外层 ScrollView
 */
public class ScrollViewExtend extends ScrollView {
    public ScrollViewExtend(Context context) {
        super(context);
    }

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
