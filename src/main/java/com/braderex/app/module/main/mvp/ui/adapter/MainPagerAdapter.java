/*
 * Pages a list of fragments, with optional titles that are used only when there is exactly one
 * title per fragment. setFragments replaces the list and tells the pager to refresh.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public MainPagerAdapter(FragmentManager fm) {
        // Starts with an empty list, so getCount is 0 until setFragments supplies fragments.
        this(fm, new ArrayList<Fragment>());
    }

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setFragments(List<Fragment> data) {
        this.fragments = data;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: 3 titles for 3 fragments returns titles[position]; 2 titles for 3 fragments
        // returns null for every page.
        if (titles == null || !(titles.length == fragments.size())) {
            return null;
        }
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list, e.g. after setFragments(null), counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
