/*
 * Maps a pager position to a new fragment for that tab. Positions 0 through 8 each get their own
 * fragment class, and only position 0 uses catid, which goes to HotFragment's constructor as its
 * category. Any other position matches no case and returns null, so callers must ask only for
 * positions 0 to 8.
 */
package com.braderex.app.act.fragment;

import android.support.v4.app.Fragment;

public class FragmentFactory {

    public static Fragment create(int position, int catid) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HotFragment(catid);
                break;
            case 1:
                fragment = new RecommendFragment();
                break;
            case 2:
                fragment = new NewsFragment();
                break;
            case 3:
                fragment = new TechnologyFragment();
                break;
            case 4:
                fragment = new StoryFragment();
                break;
            case 5:
                fragment = new PolicyFragment();
                break;
            case 6:
                fragment = new InvestmentFragment();
                break;
            case 7:
                fragment = new EncyclopediaFragment();
                break;
            case 8:
                fragment = new DocumentFragment();
                break;
        }
        return fragment;
    }


}
