/*
 * GridView that reports its full content height, so it can sit inside a scrolling parent without
 * scrolling on its own.
 */
package com.braderex.app.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 周边视图中的GridView：按内容撑开高度，不自己滚动
 */
public class PeripheryGridView extends GridView {

    public PeripheryGridView(Context context) {
        super(context);
    }

    public PeripheryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large bound lets the grid measure all its rows. The shift keeps the
        // size clear of the two mode bits at the top of a MeasureSpec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
