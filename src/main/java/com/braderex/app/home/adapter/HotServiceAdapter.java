/*
 * Pages a caller-supplied fragment list in a ViewPager, one page per element, with each page
 * narrower than the pager itself.
 */
package com.braderex.app.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HotServiceAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> listFragmet;

    public HotServiceAdapter(FragmentManager fm, ArrayList<Fragment> listFragmet) {
        super(fm);
        this.listFragmet = listFragmet;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragmet.get(position);
    }

    @Override
    public int getCount() {
        return listFragmet.size();
    }


    @Override
    public float getPageWidth(int position) {
        // A value of 0.95 gives each page 95% of the pager width, so a strip of the next page
        // shows beside the current one.
        return 0.95f;
    }
}
