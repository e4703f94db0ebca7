/*
 * Feeds the result pager. The page count and the tab titles both come from the search_category
 * string array, and FragmentFactory builds each page's fragment from its position.
 */
package com.braderex.app.search.result.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braderex.app.search.R;
import com.braderex.app.search.result.mvp.ui.fragment.FragmentFactory;
import com.braderex.common.basic.AppContext;

public class SearchResultViewPagerAdapter extends FragmentPagerAdapter {
    public SearchResultViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be below the array length; getCount reads the same array, so the pager
        // never asks beyond it.
        return AppContext.getContext().getResources().getStringArray(R.array.search_category)[position];
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
        // fragment for the position.
        return FragmentFactory.createFragment(position);
    }

    @Override
    public int getCount() {
        return AppContext.getContext().getResources().getStringArray(R.array.search_category).length;
    }
}
