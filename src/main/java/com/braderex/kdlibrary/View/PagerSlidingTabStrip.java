/*
 * Extends the search module's tab strip by remembering the ViewPager it was given, so
 * notifyDataSetChanged can later rewrite each tab's text with the adapter's current page titles.
 */
package com.braderex.kdlibrary.View;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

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

    /**
     * Set only by setViewPager; until that is called, notifyDataSetChanged returns without
     * changing anything.
     */
    private ViewPager pager;

    @Override
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        super.setViewPager(pager);
    }

    /** Shows the pager's current page titles on the tabs. */
    public void notifyDataSetChanged() {
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        // Only tabs that have a matching page are updated, so with 5 tabs and 3 pages only the
        // first 3 change; each tab child must be a TextView for the cast.
        for (int i = 0; i < tabsContainer.getChildCount() && i < adapter.getCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setText(adapter.getPageTitle(i));
        }
    }
}
