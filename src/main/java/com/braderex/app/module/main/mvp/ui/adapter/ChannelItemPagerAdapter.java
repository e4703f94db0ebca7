/*
 * Feeds a ViewPager a list of already built fragments and takes each page title from the matching
 * body entry. The fragment list alone decides the page count. bodies must therefore hold at least
 * as many entries as fragments, in the same order, or getPageTitle indexes past its end.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.braderex.app.lib.common.module.main.bean.ChannelBean;

import java.util.ArrayList;
import java.util.List;

public class ChannelItemPagerAdapter extends FragmentStatePagerAdapter {


    private ArrayList<Fragment> fragments;
    private List<ChannelBean.PageConfInfoBean.BodyBean>  bodies;

    public ChannelItemPagerAdapter(FragmentManager fm,List<ChannelBean.PageConfInfoBean.BodyBean>  bodies, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
        this.bodies=bodies;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return  bodies.get(position).getTitle();
    }

}
