/*
 * Supplies the five tabs of a type-filter pager, each a search-result fragment for the same
 * keyword. A tab position is translated to a type code passed to PatentModuleManager, and titles
 * come from a fixed array whose length sets the page count.
 */
package com.braderex.app.patent.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braderex.app.lib.common.module.patent.router.PatentModuleManager;

/**
 * 类型选择Adapter
 */

public class PatentTypeAdapter extends FragmentPagerAdapter {

    private String[] titles = {"全部类型", "实用新型", "发明公开", "发明授权", "外 观"};

    private String keyword;

    public PatentTypeAdapter(FragmentManager fm, String keyword) {
        super(fm);
        this.keyword = keyword;
    }


    @Override
    public Fragment getItem(int position) {
        // Tab order differs from code order: tab 1 passes 3, tab 2 passes 2 and tab 3 passes 1,
        // matching the labels PatentListAdapter shows for source types 3, 2 and 1; tab 0 passes 0
        // for all types.
        if (position == 0) {
            return PatentModuleManager.getSearchResultFragment(0, keyword);
        } else if (position == 1) {
            return PatentModuleManager.getSearchResultFragment(3, keyword);
        } else if (position == 2) {
            return PatentModuleManager.getSearchResultFragment(2, keyword);
        } else if (position == 3) {
            return PatentModuleManager.getSearchResultFragment(1, keyword);
        } else if (position == 4) {
            return PatentModuleManager.getSearchResultFragment(4, keyword);
        }
        return null;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
