/*
 * Hosts a ViewPager with a sliding tab strip inside the shared home layout, with its title bar
 * hidden. The page count and titles come from mTitles, which has one entry, so the pager shows
 * only page 0, the web member page. Page fragments are built lazily and cached, so the adapter
 * returns the same instance for a position each time. The search and message buttons open the
 * search screen or the notice centre.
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
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * （H5+会员）的fragment，这个fragment作为管理显示member和info的控去
 */

public class MemTwoFragment extends BaseFragment{
    private static final String TAG = "MemTwoFragment";
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabs;
    @BindView(R.id.vp_home_content)
    ViewPager vpContent;
    @BindView(R.id.iv_home_message)
    ImageView ivMessage;
    @BindView(R.id.iv_home_search)
    ImageView ivSearch;
    @BindView(R.id.title_mem)
    PercentRelativeLayout titleMem;

    public final int SERVICE = 0;
    private final int MEMBER = 1;
    private final int INFO = 2;
    /**
     * Sets both getCount and getPageTitle, so each page needs an entry here. With one entry, the
     * adapter asks only for position 0.
     */
    private String[] mTitles = {"会员"};

    private int mCurrentPosition = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // This fragment reuses fragment_home but hides its title bar.
        titleMem.setVisibility(View.GONE);
        initViewPager();
    }

    private void initViewPager(){
        // Uses the child fragment manager because the pages are nested inside this fragment.
        NoScrollViewPagerAdapter adapter = new NoScrollViewPagerAdapter(getChildFragmentManager());
        getViewPager().setAdapter(adapter);
        // The adapter is set first because the strip takes its tabs from the pager's adapter.
        mTabs.setViewPager(getViewPager());
        // Keeps up to two pages on each side alive when swiping away.
        getViewPager().setOffscreenPageLimit(2);
    }

    public ViewPager getViewPager(){
        return vpContent;
    }

    public void gotoHome(){
        // Jumps to the first page, the web member page.
        getViewPager().setCurrentItem(0);
    }

    private Fragment mInfoFragment;
    private Fragment mMemberFragment;
    private Fragment mServiceFragment;
    private Fragment mWebfragment;
    private Fragment mWebMemberFragment;

    /**
     * Each getter creates its fragment on first use and returns the cached instance after that.
     */
    private Fragment getServiceFragment(){
        if(mServiceFragment == null){
            mServiceFragment = new ServiceFragment();
        }
        return mServiceFragment;
    }

    private Fragment getMemberFragment(){
        if(mMemberFragment == null){
            mMemberFragment = new MemberFragment();
        }
        return mMemberFragment;
    }

    private Fragment getInfoFragment(){
        if(mInfoFragment == null){
            mInfoFragment = new InfoFragment();
        }
        return mInfoFragment;
    }

    private Fragment getWebfragment(){
        if(mWebfragment == null){
            mWebfragment = new WebViewFragment();
        }
        return mWebfragment;
    }

    private Fragment getWebMemberFragment(){
        if(mWebMemberFragment == null){
            mWebMemberFragment = new WebMemFragment();
        }
        return mWebMemberFragment;
    }

    private void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    private int getCurrentPosition(){
        return mCurrentPosition;
    }


    @OnClick({R.id.iv_home_search, R.id.iv_home_message})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_search://搜索
                gotoActivity(SearchHomeTwoActivity.class);
                break;
            case R.id.iv_home_message://消息
                selGoNotifyCenterActivity();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the BindView fields and the OnClick handler to the root view that BaseFragment
        // inflated.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class NoScrollViewPagerAdapter extends FragmentPagerAdapter {

        public NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if(position == 0){
                return getWebMemberFragment();
            }else  if(position == 1){
                return getMemberFragment();
            }else{
                return getInfoFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must be less than mTitles.length.
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

    }


}
