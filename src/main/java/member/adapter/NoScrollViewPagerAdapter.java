/*
 * Holds no state; its constructor accepts a FragmentManager and ignores it.
 */
package member.adapter;

import android.support.v4.app.FragmentManager;

public class NoScrollViewPagerAdapter {
    public NoScrollViewPagerAdapter(FragmentManager fragmentManager){}
}
