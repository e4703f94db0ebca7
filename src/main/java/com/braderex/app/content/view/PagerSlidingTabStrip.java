package com.braderex.app.content.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The content module's tab strip: the same strip as the search module's, one tab per page title.
 */
public class PagerSlidingTabStrip extends com.braderex.app.search.views.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
