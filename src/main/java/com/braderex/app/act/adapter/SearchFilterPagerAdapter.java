/*
 * Feeds a ViewPager one SearchFilterFragment for every list entry; page count and order come from
 * the list given at construction.
 */
package com.braderex.app.act.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braderex.app.act.fragment.SearchFilterFragment;

import java.util.List;

/**
 * 筛选页的分页：每个商品类型一页 SearchFilterFragment
 */
public class SearchFilterPagerAdapter extends FragmentPagerAdapter {
    private final List<SearchFilterFragment> fragments;

    public SearchFilterPagerAdapter(FragmentManager fm, List<SearchFilterFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps each fragment it creates under its position, so this runs
        // once per page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
