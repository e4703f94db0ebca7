/*
 * Pages through a list of strings, with one RefundPreviewFragment created through newInstance for
 * each entry; the page count is the list size.
 */
package set.refund.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import set.refund.mvp.ui.fragment.RefundPreviewFragment;

public class RefundPreviewAdapter extends FragmentPagerAdapter {
    private ArrayList<String> items = new ArrayList();

    public RefundPreviewAdapter(FragmentManager fm, ArrayList<String> items) {
        super(fm);
        // The caller's list is kept by reference and replaces the empty default.
        this.items = items;
    }
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for the position.
        return RefundPreviewFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
