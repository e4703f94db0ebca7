/*
 * Hosts two collection tabs in a pager, goods first and shops second, and switches the screen into
 * or out of edit mode. init reads the starting tab from the "position" extra, which defaults to 0,
 * and builds the pager. The pager's adapter creates each fragment on first request and caches it
 * in a field. The edit button toggles isEdit, swaps the tab strip for the title, and posts a
 * CollectEvent with true on entering edit mode and false on leaving it.
 */
package com.braderex.app.servicemall.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.servicemall.event.CollectEvent;
import com.braderex.app.servicemall.fragment.GoodsCollectFragment;
import com.braderex.app.servicemall.fragment.ShopCollectFragment;
import com.braderex.app.servicemall.view.CustomViewPager;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.tab)
    PagerSlidingTabStrip tab;

    private ShopCollectFragment storeFragment;
    private GoodsCollectFragment shopFragment;
    private String mTitles[] = new String[]{"商品收藏", "店铺收藏"};
    /**
     * True means the screen is in browse mode and the button offers to start editing.
     */
    private boolean isEdit = true;
    private int type;

    @Override
    protected void init() {
        type = getIntent().getIntExtra("position", 0);
        hideTitleBar();
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    private void initViewPager() {
        NoScrollViewPagerAdapter pagerAdapter = new NoScrollViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setScanScroll(false);
        tab.setViewPager(mViewPager);
        // The "position" extra picks the opening tab: 0 for goods, 1 for shops.
        mViewPager.setCurrentItem(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler below.
        ButterKnife.bind(this);
    }

    private Fragment getShopFragment() {
        if (shopFragment == null) {
            shopFragment = new GoodsCollectFragment();
        }
        return shopFragment;
    }

    private Fragment getStoreFragment() {
        if (storeFragment == null) {
            storeFragment = new ShopCollectFragment();
        }
        return storeFragment;
    }

    @OnClick({R.id.iv_back, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_edit:
                // Entering edit mode disables and hides the tab strip and shows the title in its
                // place, so tabs cannot be switched through the strip while editing; leaving edit
                // mode restores both.
                if (isEdit) {
                    isEdit = false;
                    tab.setEnabled(false);
                    tab.setVisibility(View.INVISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                    tvEdit.setText("完成");
                    tvEdit.setTextColor(getResources().getColor(R.color.orange));
                    EventBus.getDefault().post(new CollectEvent(true));
                } else {
                    isEdit = true;
                    tab.setVisibility(View.VISIBLE);
                    tab.setEnabled(true);
                    tv_title.setVisibility(View.GONE);
                    tvEdit.setText("编辑");
                    tvEdit.setTextColor(getResources().getColor(R.color.new_text_bg));
                    EventBus.getDefault().post(new CollectEvent(false));
                }
                break;
        }
    }

    private class NoScrollViewPagerAdapter extends FragmentPagerAdapter {

        NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 is the goods fragment and 1 the shops fragment, matching the order in
            // mTitles; any other position gives null.
            if (position == 0) {
                fragment = getShopFragment();
            } else if (position == 1) {
                fragment = getStoreFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The count follows mTitles, so adding a title also needs a matching branch in
            // getItem.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
