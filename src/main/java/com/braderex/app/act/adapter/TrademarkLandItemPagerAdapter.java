/*
 * Pages TrademarkLandItemFragments in a ViewPager and titles each page from the ChannelBodyBean at
 * the same position. Of the two parallel lists, the fragment list sets the page count and the bean
 * list supplies only the titles.
 */
package com.braderex.app.act.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braderex.android.core.net.api.bean.ChannelBodyBean;
import com.braderex.app.act.fragment.TrademarkLandItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道页一排 ViewPager 模块：每页一个 TrademarkLandItemFragment，标题取对应模块的 title。
 */
public class TrademarkLandItemPagerAdapter extends FragmentPagerAdapter {
    private List<ChannelBodyBean> list;
    private ArrayList<TrademarkLandItemFragment> fragments;

    public TrademarkLandItemPagerAdapter(FragmentManager fm, List<ChannelBodyBean> list, ArrayList<TrademarkLandItemFragment> fragments) {
        super(fm);
        this.list = list;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so list must hold at least as many entries.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With a shorter list, asking for a later title throws IndexOutOfBoundsException.
        return list.get(position).title;
    }
}
