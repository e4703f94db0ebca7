/*
 * Shows the user's evaluations in two swipeable tabs. onCreate reads the isSeller flag and binds
 * the tab strip and pager. setupViewPager then builds two EvaluateListFragment instances, which
 * VPAdapter serves by position with titles taken from the titles array.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import member.mine.mvp.ui.fragment.EvaluateListFragment;
import com.braderex.app.search.views.PagerSlidingTabStrip;

/**
 * 我的评价
 */
@Route(path = "/mine/MyEvaluateActivity")
public class MyEvaluateActivity extends BaseTitleActivity {

    /**
     * getPageTitle indexes this by page position, so it must keep the same order and length as
     * fragments: index 0 is the sent list and index 1 the received list.
     */
    String[] titles = {"我发出的","我收到的"};
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private boolean isSeller; //是否是卖家
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_my_evaluate);
        setTitle("我的评价");
        isSeller = getIntent().getBooleanExtra("isSeller",false);
        bindViews();
        setupViewPager();
    }

    private void bindViews() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab);
        viewPager = (ViewPager) findViewById(R.id.vp_content);
    }

    private void setupViewPager() {
        // The second argument picks the list, true for the first tab and false for the second;
        // both tabs share the same isSeller value.
        fragments.add(EvaluateListFragment.newInstance(isSeller,true));
        fragments.add(EvaluateListFragment.newInstance(isSeller, false));
        viewPager.setAdapter(new VPAdapter(getSupportFragmentManager()));
        tabStrip.setViewPager(viewPager);
    }

    private class VPAdapter extends FragmentPagerAdapter {

        public VPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only when its
            // fragment manager has no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
