/*
 * Keeps the older class path working in layouts and code: each constructor hands its arguments
 * unchanged to the library list view, which supplies all of its behaviour.
 */
package com.braderex.app.search.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动、按内容撑开高度的ListView（旧名）：同一个控件。
 */
public class NoScrollListView extends com.braderex.kdlibrary.View.NoScrollListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
