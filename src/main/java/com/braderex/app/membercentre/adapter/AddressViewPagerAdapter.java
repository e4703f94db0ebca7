/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, in list order.
 */
package com.braderex.app.membercentre.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 地址选择页面的两页：本地地址和城市
 */
public class AddressViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public AddressViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // Keeps the caller's list by reference, so it must not be null and its size must not
        // change without notifying the adapter.
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
