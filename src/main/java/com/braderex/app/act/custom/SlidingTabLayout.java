/*
 * Shows one text tab per page of a ViewPager in a horizontally scrolling strip. setViewPager
 * builds the tabs from the adapter's page titles and makes each tab's click select its page. It
 * also registers a page listener that recolours the tabs and scrolls the selected one to the
 * middle. updateSelection gives the tab at the pager's current item the selected colour and all
 * others the normal colour, and runs whenever either colour changes.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可横向滑动的标签栏：每个 ViewPager 页一个标签(文字为 getPageTitle)，点标签切页，
 * 切页时当前标签用选中颜色并滚到可见处。颜色参数为颜色资源 id。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    private float textSizeSp = 14;
    private int textColor = 0xFF666666;
    private int textSelectedColor = 0xFF333333;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the view's width when the tabs together
        // are narrower.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The size applies to tabs already built and to tabs built by later setViewPager calls.
     */
    public void setTextSize(int sp) {
        textSizeSp = sp;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it before storing it.
     */
    public void setTextColor(int colorRes) {
        textColor = ContextCompat.getColor(getContext(), colorRes);
        updateSelection();
    }

    public void setTextSelectedColor(int colorRes) {
        textSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        updateSelection();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 12 dp of padding on each side of a tab, converted to pixels for the current screen
        // density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // With no adapter on the pager no tabs are built, so the adapter must be set before this
        // call.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection();
                View tab = tabStrip.getChildAt(position);
                if (tab != null) {
                    // Puts the tab's centre at the view's centre: in a 400 px wide view, a 100 px
                    // tab at left 500 scrolls to 350, showing 350 to 750 with the tab at 500 to
                    // 600. The scroll view clamps targets below zero or past the end.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
        updateSelection();
    }

    private void updateSelection() {
        // Before a pager is set, the first tab counts as selected.
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == current ? textSelectedColor : textColor);
        }
    }
}
