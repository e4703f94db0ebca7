/*
 * Supplies ViewPager pages from a given list of Fragments, with one page per list entry in list
 * order.
 */
package com.braderex.app.act.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 商品详情页的"商品 / 评价"两页: 每页是列表中同一位置的 Fragment
 */
public class DetailsViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public DetailsViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
