package com.braderex.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager whose swiping can be switched off (setPagingEnabled(false)); it pages by swiping
 * until then. Same work as member.view.NoScrollViewPager, under the name the older screens use.
 */
public class CusNoScrollViewPager extends member.view.NoScrollViewPager {

    public CusNoScrollViewPager(Context context) {
        super(context);
        setNoScroll(false);
    }

    public CusNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNoScroll(false);
    }

    public void setPagingEnabled(boolean enabled) {
        setNoScroll(!enabled);
    }
}
