/*
 * Hosts the store management screen: a ViewPager of three fragments (goods and services, shop
 * info, sales orders) with a tab strip above it. init builds the adapter, attaches it to the
 * pager, ties the tab strip to the pager and then registers this activity as page listener on the
 * strip. When the intent carries extras, it also jumps to the page index passed under ORDER. The
 * back image finishes the activity and the add image opens ShopPublishActivity. Both page
 * callbacks set the add image to GONE in either branch, so it stays hidden on every page.
 */
package com.braderex.app.store.manage.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.act.ShopPublishActivity;
import com.braderex.app.store.manage.fragment.GoodsAndServiceFragment;
import com.braderex.app.store.manage.fragment.MySaleOrderFragment;
import com.braderex.app.store.manage.fragment.ShopInfoFragment;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

/**
 * 店铺管理首页
 */
public class StoreManageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.store_manage_back)
    ImageView storeManageBack;
    @BindView(R.id.store_manage_tabs)
    PagerSlidingTabStrip storeManageTabs;
    @BindView(R.id.store_manage_vp)
    ViewPager storeManageVp;
    @BindView(R.id.iv_store_manage_add)
    ImageView ivStoreManageAdd;

    private StoreManageAdapter storeManageAdapter;

    /**
     * Intent extra key holding the starting page index: 0 goods and services, 1 shop info, 2 sales
     * orders.
     */
    public static final String ORDER = "order";

    @Override
    protected void init() {
        hideTitleBar();
        storeManageAdapter = new StoreManageAdapter(getSupportFragmentManager());
        // With three pages and a limit of 3, every page stays attached once created, so switching
        // tabs does not destroy and rebuild fragments.
        storeManageVp.setOffscreenPageLimit(3);
        storeManageVp.setAdapter(storeManageAdapter);
        storeManageTabs.setViewPager(storeManageVp);
        storeManageTabs.setOnPageChangeListener(this);

        if (getIntent().getExtras() != null){
            // A missing key falls back to page 0; for example an extra of 2 opens the sales orders
            // tab. ViewPager clamps an index outside 0..2 to the nearest page.
            int index = getIntent().getExtras().getInt(ORDER,0);
            storeManageVp.setCurrentItem(index);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage;
    }

    //--------------控件监听事件-----------
    @OnClick({R.id.store_manage_back, R.id.iv_store_manage_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.store_manage_back:
                finish();
                break;
            case R.id.iv_store_manage_add:
                gotoActivity(ShopPublishActivity.class);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e("jh", "onPageScrolled---->" + position + "//" + positionOffset);
        if (position == 0) {
            ivStoreManageAdd.setVisibility(View.GONE);
        } else {
            ivStoreManageAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("jh", "onPageSelected---->" + position);
        if (position == 0) {
            ivStoreManageAdd.setVisibility(View.GONE);
        } else {
            ivStoreManageAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("jh", "onPageScrollStateChanged---->" + state);
    }


    //----------------------------适配器----------------
    private class StoreManageAdapter extends FragmentPagerAdapter {
        /**
         * getCount reads this array's length, so its three entries must stay in step with the
         * three cases in getItem and with the ORDER indices.
         */
        private String[] titles = {"商品和服务", "店铺信息", "我的销售订单"};

        private void setTitles(String[] titles) {
            this.titles = titles;
        }

        public StoreManageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager does not already hold a
         * fragment for the position, so each page's new instance is created once and then reused.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment result = null;
            switch (position) {
                case 0:
                    result = new GoodsAndServiceFragment();
                    break;
                case 1:
                    result = new ShopInfoFragment();
                    break;
                case 2:
                    result = new MySaleOrderFragment();
                    break;
            }
            return result;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
