/*
 * Maps a pager position to a fragment: 0 gives a SearchGoodFragment, 1 a SearchShopFragment, and
 * any other position a blank Fragment, each call asking for a new one.
 */
package com.braderex.app.search.result.mvp.ui.fragment;

import android.support.v4.app.Fragment;

public class FragmentFactory {
    public static Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = SearchGoodFragment.newInstance();
                break;
            case 1:
                fragment = SearchShopFragment.newInstance();
                break;
            default:
                fragment = new Fragment();
                break;
        }
        return fragment;
    }
}
