/*
 * Order list screen with four tabs: all orders, awaiting payment, awaiting refund and completed.
 * The pager adapter creates a MyOrderFragment for each tab index, and the tab strip follows the
 * ViewPager. The shop cart icon opens ShopCartActivity.
 */
package com.braderex.app.store.order.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mall.activity.ShopCartActivity;
import com.braderex.app.store.order.fragment.MyOrderFragment;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.my_order_tabs)
    PagerSlidingTabStrip myOrderTabs;
    @BindView(R.id.my_order_vp)
    ViewPager myOrderVp;
    @BindView(R.id.shopcart)
    ImageView shopcart;
    private MyOrderPagerAdapter myOrderAdapter;

    @Override
    protected void init() {
        setNavTitleAndLine(getString(R.string.my_order));
        setRightIcon(R.mipmap.search_news);
        myOrderAdapter = new MyOrderPagerAdapter(getSupportFragmentManager());
        myOrderVp.setAdapter(myOrderAdapter);
        // Keeps two pages on each side of the current one alive; from page 1 or 2 that covers all
        // four tabs, so switching tabs does not rebuild them.
        myOrderVp.setOffscreenPageLimit(2);
        // Called after setAdapter because the strip reads its tab count and titles from the
        // pager's adapter.
        myOrderTabs.setViewPager(myOrderVp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_myorder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.shopcart)
    public void onClick() {
        gotoActivity(ShopCartActivity.class);
    }

    /**
     * The titles array sets the page count, so each title stands for one fragment position.
     */
    private class MyOrderPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = {"所有订单", "待支付", "待退款", "已完结"};

        private void setTitles(String[] titles) {
            this.titles = titles;
        }

        public MyOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("jh", "position-------------》" + position);
            // The tab index 0–3 is passed to the fragment; FragmentPagerAdapter calls getItem only
            // when the manager holds no fragment for that position yet.
            return MyOrderFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // position is always within 0..getCount()-1, so it indexes titles directly.
            return titles[position];
        }
    }
}
