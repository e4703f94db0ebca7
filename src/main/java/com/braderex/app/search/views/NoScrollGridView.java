/*
 * Keeps the older class path working in layouts and code: each constructor hands its arguments
 * unchanged to the library grid view, which supplies all of its behaviour.
 */
package com.braderex.app.search.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动、按内容撑开高度的GridView（旧名）：同一个控件。
 */
public class NoScrollGridView extends com.braderex.kdlibrary.View.NoScrollGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
