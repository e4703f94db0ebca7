/*
 * Maps a position index to a new fragment, passing the keyword to every fragment except the one
 * for position 0.
 */
package com.braderex.app.search.fragment;

import android.support.v4.app.Fragment;

public class FragmentFactory {

    public static Fragment create(int position, String keyWord) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SearchAllFragment();
                break;
            case 1:
                fragment = SearchShopFragment.newInstance(keyWord);
                break;
            case 2:
                fragment = SearchShopFragment.newInstance(keyWord);
                break;
            case 3:
                fragment = SearchShopFragment.newInstance(keyWord);
                break;
            case 4:
                fragment = SearchShopFragment.newInstance(keyWord);
                break;
            case 5:
                fragment = SearchShopFragment.newInstance(keyWord);
                break;
        }

        // No case matches positions outside 0 to 5, such as 6 or -1, so the result is null there
        // and callers must check it.
        return fragment;
    }
}
