/*
 * Supplies one HotFragment page per NewsCategory, built from the category's catid, and uses
 * catname as the page title. The page count is the size of the list passed to the constructor.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braderex.android.core.net.api.bean.NewsCategory;
import com.braderex.app.act.fragment.HotFragment;

import java.util.List;

public class NewsViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<NewsCategory> newsCategories;

    public NewsViewPagerAdapter(FragmentManager fm,List<NewsCategory> newsCategories,Context context) {
        super(fm);
        this.newsCategories =newsCategories;
        this.context=context;
    }
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager does not yet hold a
        // fragment for the position. Each category's fragment is therefore created once and then
        // reused.
        return new HotFragment(newsCategories.get(position).catid);
    }

    @Override
    public int getCount() {
        return newsCategories.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return newsCategories.get(position).catname;
    }
}
