package com.braderex.kdlibrary.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧版界面的页签条：同搜索模块的页签条，每页一个页签(页面标题)
 */
public class PagerSlidingTabStrip extends com.braderex.app.search.views.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
