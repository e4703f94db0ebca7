/*
 * Supplies a ViewPager with the fragments of a caller-supplied list, one page per element in list
 * order; as a FragmentStatePagerAdapter it may destroy off-screen fragments and keep only their
 * saved state.
 */
package com.braderex.app.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HotDemandAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> listFragmet;

    public HotDemandAdapter(FragmentManager fm, ArrayList<Fragment> listFragmet) {
        super(fm);
        // The list is kept by reference, so later edits to it change what getItem and getCount
        // report.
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
}
