/*
 * Shows the user's evaluations in two swipeable tabs, each an EvaluateListFragment.
 * startMyEvaluateActivity puts a seller flag in the intent, and init reads it back and passes it
 * to both fragments. The second argument to newInstance is true for the first tab and false for
 * the second. The fragments are built once and kept in fragmentList; the adapter hands them out by
 * position, and titles supplies each tab's label at the same index.
 */
package com.braderex.app.servicemall.act;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.servicemall.fragment.EvaluateListFragment;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateActivity extends BaseActivity {

    /**
     * Entries line up by index with fragmentList; getPageTitle would throw if the list held more
     * fragments than there are titles.
     */
    String titles[]={"我发出的","我收到的"};

    private PagerSlidingTabStrip tab;
    private ViewPager vpContent;

    List<Fragment> fragmentList=new ArrayList<>();

    public static void startMyEvaluateActivity(Activity activity,boolean isSeller){
        Intent  intent=new Intent(activity,MyEvaluateActivity.class);
        intent.putExtra("isSeller",isSeller);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        setNavTitle("我的评价");
        // Defaults to false when the activity is started without the extra.
        boolean isSeller=getIntent().getBooleanExtra("isSeller",false);
        // Must run before the adapter is set, because vpContent and tab are null until initView
        // assigns them.
        initView();
        fragmentList.add(EvaluateListFragment.newInstance( isSeller,true));
        fragmentList.add(EvaluateListFragment.newInstance( isSeller,false));
        vpContent.setAdapter(new VPAdapter(getSupportFragmentManager()));
        tab.setViewPager(vpContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluate;
    }

    private void initView(){
        tab= (PagerSlidingTabStrip) findViewById(R.id.tab);
        vpContent = (ViewPager) findViewById(R.id.vp_content);

    }

    /**
     * getItem returns the instances already built in init rather than new ones, so the page count
     * and the contents both come from fragmentList.
     */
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
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
