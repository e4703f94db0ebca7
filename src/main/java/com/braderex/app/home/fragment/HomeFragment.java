/*
 * Home screen fragment that hosts a ViewPager with a tab strip and three header icons for cart,
 * search and the message center. init builds the pager adapter, whose getItem maps a page index to
 * a child fragment held in a field, so each page keeps one instance for the life of this fragment.
 * The page count comes from mTitles, which has one entry, so the adapter only requests the service
 * page at index 0. Clicks on the icons reach onClick through the ButterKnife binding made in
 * onCreateView. updateMemberInfo lets the host push a refresh into the member page once that page
 * exists.
 */
package com.braderex.app.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.community.fragment.InfoFragment;
import com.braderex.app.lib.pub.base.fragment.WebViewFragment;
import com.braderex.app.member.fragment.MemberFragment;
import com.braderex.app.search.act.SearchHomeTwoActivity;
import com.braderex.app.serviceshop.fragment.ServiceFragment;
import com.braderex.app.servicemall.act.ShopCartActivity;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

/**
 *
 * 首页
 */
public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";
    /**
     * Page indexes that getItem compares against; any index other than SERVICE or MEMBER falls
     * through to the info page.
     */
    public final int SERVICE = 0;//服务
    private final int MEMBER = 1;//查成员
    private final int INFO = 2;//资讯
    @BindView(R.id.iv_home_search)
    ImageView ivSearch;
    @BindView(R.id.shopcart)
    ImageView shopcart;
    @BindView(R.id.iv_home_message)
    ImageView ivMessage;
    @BindView(R.id.vp_home_content)
    ViewPager vpContent;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabs;
    /**
     * Its length is the adapter's page count, so adding a title adds a page, and getItem picks the
     * fragment for that page by index.
     */
    private String[] mTitles = {"服务商城"};
    private Fragment mMemberFragment;
    private Fragment mInfoFragment;
    private Fragment mServiceFragment;
    private Fragment mWebfragment;
    /**
     * -1 means no position has been recorded yet.
     */
    private int mCurrentPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(final LayoutInflater inflater) {
        initViewPager();
    }

    private void initViewPager() {
        // InfoTwoFragment inflates the same layout without this call, so here the cart icon is
        // made visible explicitly.
        shopcart.setVisibility(View.VISIBLE);
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        NoScrollViewPagerAdapter adapter = new NoScrollViewPagerAdapter(getChildFragmentManager());
        getViewPager().setAdapter(adapter);
        // The tab strip reads titles and count from the pager's adapter, so the adapter has to be
        // set before this call.
        mTabs.setViewPager(getViewPager());
        // Keeps up to two pages on each side of the current one alive instead of the default of
        // one.
        getViewPager().setOffscreenPageLimit(2);
    }

    public ViewPager getViewPager(){
        return vpContent;
    }
    public void gotoHome() {
        // SERVICE is index 0, the first page.
        getViewPager().setCurrentItem(SERVICE);
    }

    //得到ServiceFragment
    private Fragment getServiceFragment() {
        // Created on the first request and reused afterwards, so the adapter and any later caller
        // get the same instance.
        if (mServiceFragment == null) {
            mServiceFragment = new ServiceFragment();
        }
        return mServiceFragment;
    }

    //得到MemberFragment
    private Fragment getMemberFragment() {
        if (mMemberFragment == null) {
            mMemberFragment = new MemberFragment();
        }
        return mMemberFragment;
    }

    //得到InfoFragment
    private Fragment getInfoFragment() {
        if (mInfoFragment == null) {
            mInfoFragment = new InfoFragment();
        }
        return mInfoFragment;
    }

    //得到WebFragment
    private Fragment getWebfragment() {
        if (mWebfragment == null) {
            mWebfragment = new WebViewFragment();
        }
        return mWebfragment;
    }

    public void updateMemberInfo() {//更新成员信息
        // Forwards only once the member page has been created; the cast holds because
        // getMemberFragment only ever stores a MemberFragment here.
        if (mMemberFragment != null) {
            ((MemberFragment) mMemberFragment).updateMemberInfo();
        }
    }

    class NoScrollViewPagerAdapter extends FragmentPagerAdapter {
        public NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
                // Example: position 0 returns the service page, 1 the member page, and 2 or any
                // larger value the info page.
                if (position == SERVICE) {
                    return getServiceFragment();
                } else if (position == MEMBER) {
                    return getMemberFragment();
                } else {
                    return getInfoFragment();
                }
        }

        @Override
        public int getCount() {
            // With the one title in mTitles this returns 1, so the pager shows a single page.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    private void setCurrentPosition(int index) {
        mCurrentPosition = index;
    }

    private int getCurrentPosition() {
        return mCurrentPosition;
    }

    @OnClick({R.id.iv_home_search, R.id.iv_home_message, R.id.shopcart})
    public void onClick(View view) {
        // Ids come from the @OnClick list above; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.shopcart://跳转到购物车
                gotoActivity(ShopCartActivity.class);
                break;
            case R.id.iv_home_search://搜索
                gotoActivity(SearchHomeTwoActivity.class);
                break;
            case R.id.iv_home_message://跳转到消息中心
                selGoNotifyCenterActivity();
                break;
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and wires onClick to the view returned by the base class;
        // those fields stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
