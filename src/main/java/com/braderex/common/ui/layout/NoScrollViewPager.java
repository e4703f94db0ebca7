package com.braderex.common.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager whose swiping can be switched off; swiping starts off (see member.view.NoScrollViewPager).
 */
public class NoScrollViewPager extends member.view.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True lets the user swipe between pages.
     */
    public void setScanScroll(boolean isCanScroll) {
        setNoScroll(!isCanScroll);
    }
}
