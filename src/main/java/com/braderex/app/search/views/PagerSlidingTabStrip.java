/*
 * Builds one equal-width TextView tab per adapter page inside a horizontal LinearLayout that fills
 * the scroll view. setViewPager registers a page-change listener, rebuilds the tabs and marks the
 * current one. The listener marks the tab of each newly selected page and forwards all three kinds
 * of event to the optional delegate. Tapping a tab sets the pager's current item, and the change
 * comes back through that listener. Text colour and dividers can be set before or after the tabs
 * exist.
 */
package com.braderex.app.search.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of the pager it is given; a tap shows that page and the tab of
 * the current page is selected.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Holds the tabs in page order, so child index equals page position, which is what selectTab
     * relies on.
     */
    public LinearLayout tabsContainer;
    private ViewPager pager;
    /** Told of the pager's page changes too (setOnPageChangeListener). */
    private ViewPager.OnPageChangeListener delegatePageListener;
    /** Text colour of the tabs; 0 keeps the default. */
    private int tabTextColor;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to at least this view's width so that the weighted tabs share
        // the whole row when they fit.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The delegate field is read at each event, so setOnPageChangeListener works before or
        // after this call. The pager must already have an adapter, because getAdapter().getCount()
        // below runs without a null check.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Drops the tabs of an earlier call so that the row again holds exactly one tab per page.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // A colour of 0 means none was set, so the tab keeps its theme colour.
            if (tabTextColor != 0) {
                tab.setTextColor(tabTextColor);
            }
            // Each lambda captures its own final copy of the index. The tab's selected state
            // changes later through onPageSelected, not here.
            tab.setOnClickListener(v -> this.pager.setCurrentItem(position));
            // Zero width with weight 1 splits the row equally: 4 pages on a 1080 px strip without
            // dividers give 270 px per tab.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // The pager fires no onPageSelected for the page already showing, so the first tab state
        // is set here.
        selectTab(pager.getCurrentItem());
    }

    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        // Recolours existing tabs, while the stored value covers tabs built later. Every child is
        // cast to TextView, so any other view added to the public container makes this throw.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(textColor);
        }
    }

    /** Draws a one-pixel line of the given colour resource between the tabs. */
    public void setDividerColorResource(int resId) {
        android.graphics.drawable.GradientDrawable divider = new android.graphics.drawable.GradientDrawable();
        divider.setColor(android.support.v4.content.ContextCompat.getColor(getContext(), resId));
        // A 1×1 drawable gives a 1 px divider, and SHOW_DIVIDER_MIDDLE draws one only between
        // neighbours, so n tabs get n−1 lines.
        divider.setSize(1, 1);
        tabsContainer.setDividerDrawable(divider);
        tabsContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Marks one tab as selected when position is in range; an out-of-range position leaves every
     * tab unselected.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
        }
    }
}
