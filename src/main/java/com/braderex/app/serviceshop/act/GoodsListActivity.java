/*
 * Shows a tabbed goods list and finishes when the back button is clicked. init hides the title bar
 * and attaches a pager whose pages each hold a GoodsListFragment. A tab strip is then labelled
 * from the adapter's titles.
 */
package com.braderex.app.serviceshop.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.serviceshop.fragment.GoodsListFragment;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.goods_list_vp)
    ViewPager goodsListVp;

    @Override
    protected void init() {
        hideTitleBar();
        initView();
    }

    /**
     * The adapter uses the support fragment manager, so its pages are support fragments.
     */
    private void initView() {
        pstsTabs.setDividerColorResource(R.color.gray_line);
        ListAdapter listAdapter = new ListAdapter(getSupportFragmentManager());
        goodsListVp.setAdapter(listAdapter);
        // Attached after the adapter is set, so the strip can read the page count and titles from
        // the pager.
        pstsTabs.setViewPager(goodsListVp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    /**
     * Only the back button is registered, and it closes the screen.
     */
    @OnClick({R.id.iv_search_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_search_back:
                finish();
                break;

        }
    }


    class ListAdapter extends FragmentPagerAdapter {

        /**
         * The length of this array fixes the page count at four.
         */
        private String[] title = {"综合排名", "销量优先", "低价优先", "好评优先"};

        public ListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position is ignored, so every tab gets a fragment built with the same arguments 5
            // and 0. The tabs differ only in their titles.
            return GoodsListFragment.newInstance(5, 0);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
