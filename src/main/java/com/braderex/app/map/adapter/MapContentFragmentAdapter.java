/*
 * Supplies the map plan detail ViewPager with one MapContentFragment per title, each created by
 * MapContentFragment.getInstance with the page position and the shared sort type. The fragments
 * for pages 0, 1 and 2 are cached in fields when first created, so getContentFragment can return
 * them later.
 */
package com.braderex.app.map.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braderex.app.map.fragment.MapContentFragment;
import com.braderex.app.map.helper.MapContentHelper;

/**
 * 描述:  地图方案详情页的 ViewPage 数据源
 */
public class MapContentFragmentAdapter extends FragmentPagerAdapter {
    String[] titles;
    int sortType;
    MapContentHelper mapContentHelper;

    MapContentFragment complexFragment;
    MapContentFragment serviceFragment;
    MapContentFragment commentFragment;

    public MapContentFragmentAdapter(FragmentManager fm, String[] titles, int sortType, MapContentHelper mapContentHelper) {
        super(fm);
        this.titles = titles;
        this.sortType = sortType;
        this.mapContentHelper = mapContentHelper;
    }

    /**
     * Pages past index 2 are not cached, so each call builds a new fragment for them.
     */
    @Override
    public MapContentFragment getItem(int position) {
        MapContentFragment mapContentFragment;
        switch (position) {
            case 0: {
                if (complexFragment == null)
                    complexFragment = MapContentFragment.getInstance(position, sortType);
                mapContentFragment = complexFragment;
            }
            break;
            case 1: {
                if (serviceFragment == null)
                    serviceFragment = MapContentFragment.getInstance(position, sortType);
                mapContentFragment = serviceFragment;
            }
            break;
            case 2: {
                if (commentFragment == null)
                    commentFragment = MapContentFragment.getInstance(position, sortType);
                mapContentFragment = commentFragment;
            }
            break;
            default: {
                mapContentFragment = MapContentFragment.getInstance(position, sortType);
            }
            break;
        }
        return mapContentFragment;
    }

    @Override
    public int getCount() {
        // The page count comes from titles alone: with more than three titles the extra pages are
        // uncached, and with fewer some cached slots are never shown.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Returns null for a page from 0 to 2 whose getItem has not run yet; any other position falls
     * back to the page 0 fragment, which may also be null.
     */
    public MapContentFragment getContentFragment(int position) {
        MapContentFragment mapContentFragment;
        switch (position) {
            case 0: {
                mapContentFragment = complexFragment;
            }
            break;
            case 1: {
                mapContentFragment = serviceFragment;
            }
            break;
            case 2: {
                mapContentFragment = commentFragment;
            }
            break;
            default: {
                mapContentFragment = complexFragment;
            }
            break;
        }
        return mapContentFragment;
    }
}
