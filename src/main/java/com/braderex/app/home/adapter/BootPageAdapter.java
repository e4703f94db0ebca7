/*
 * Supplies the guide pager with PAGE_COUNT pages, asking BootPageFragment's factory for the page
 * at each position.
 */
package com.braderex.app.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braderex.app.home.fragment.BootPageFragment;

/**
 * 引导页：四页，每页一个 BootPageFragment（最后一页带"立即使用"按钮）
 */
public class BootPageAdapter extends FragmentPagerAdapter {
    /**
     * A fixed count, so the pager shows positions 0 to 3 and no more.
     */
    private static final int PAGE_COUNT = 4;
    private Context context;

    public BootPageAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, so
        // the factory is not called on every swipe.
        return BootPageFragment.getBootPageFragment(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
