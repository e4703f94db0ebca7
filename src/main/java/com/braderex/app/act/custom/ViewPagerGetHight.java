/*
 * ViewPager whose height is the height of its tallest attached page.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度随内容变化的ViewPager（取子页面中最高的高度）
 */
public class ViewPagerGetHight extends ViewPager {

    public ViewPagerGetHight(Context context) {
        super(context);
    }

    public ViewPagerGetHight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child currently attached is measured at the pager's width with unlimited height,
        // and the largest result becomes an exact height. With no children the height is 0, and
        // pages the pager has not attached are not counted.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) {
                height = h;
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
