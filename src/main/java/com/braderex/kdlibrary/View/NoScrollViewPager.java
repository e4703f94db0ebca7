/*
 * Gives member.view.NoScrollViewPager a class name in this package; both constructors pass their
 * arguments straight to the parent.
 */
package com.braderex.kdlibrary.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不能左右滑动翻页的ViewPager(只由页签切换)：旧版界面用的名字，做法同 member.view.NoScrollViewPager
 */
public class NoScrollViewPager extends member.view.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
