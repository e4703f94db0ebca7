/*
 * Shows the user's own demand pages, titled 我的发布, 我的抢单 and 我的收藏, when a token is stored, or a
 * login prompt with a button to LoginActivity otherwise. initData reads the token, registers on
 * EventBus and picks one of the two views. initViewPager attaches three lazily created child
 * fragments to the pager and tab strip and opens the page given by DemandActivity.getType. A
 * LoginEvent shows the pages without re-reading the token, and a TabEvent returns to the first
 * page.
 */
package com.braderex.app.demandcentre.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.demandcentre.activity.DemandActivity;
import com.braderex.app.demandcentre.event.TabEvent;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {


    @BindView(R.id.tab)
    PagerSlidingTabStrip mTabTitle;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;
    @BindView(R.id.no_login)
    LinearLayout no_login;
    @BindView(R.id.myrelease_login)
    Button myrelease_login;
    @BindView(R.id.my_release_data)
    LinearLayout my_release_data;

    /**
     * These three titles fix the page count at three.
     */
    private String[] mTitles = {"我的发布", "我的抢单", "我的收藏"};
    /**
     * Only written and read inside getItem; it holds the last page returned.
     */
    private Fragment fragment = null;
    private MyReleaseFragment myReleaseFragment;
    private MyCollectionFragment myCollection;
    private MyReleaseListFragment myReleaseListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_mine;
    }

    @Override
    protected void init(LayoutInflater inflater) {

        initData();

    }

    private void initData() {

        final String token = UserInfo.getUserInfo(getActivity()).getToken();

        // A null or empty token counts as logged out. Both branches register on EventBus (paired with
        // unregister in onDestroyView): a LoginEvent switches the view in place, a TabEvent the page.
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(token)) {
            no_login.setVisibility(View.VISIBLE);
            my_release_data.setVisibility(View.GONE);
            myrelease_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/MineFragment$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    gotoActivity(LoginActivity.class);
                }
            });
        } else {
            no_login.setVisibility(View.GONE);
            my_release_data.setVisibility(View.VISIBLE);
            initViewPager();
        }
    }

    /**
     * 初始化Viewpager
     */
    private void initViewPager() {
        NoScrollViewPagerAdapter pagerAdapter = new NoScrollViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabTitle.setViewPager(mViewPager);
        // The host must be a DemandActivity or the cast throws. getType picks the first page
        // shown, and ViewPager clamps values outside 0 to 2.
        DemandActivity demandActivity = (DemandActivity) this.getActivity();
        int mType = demandActivity.getType();
        mViewPager.setCurrentItem(mType);
    }

    /**
     * Each page is created once per MineFragment instance, and the same object is returned on
     * later calls.
     */
    private Fragment getMyReleaseFragment() {
        if (myReleaseFragment == null) {
            myReleaseFragment = new MyReleaseFragment();
        }
        return myReleaseFragment;
    }

    private Fragment getMyReleaseListFragment() {
        if (myReleaseListFragment == null) {
            myReleaseListFragment = new MyReleaseListFragment();
        }
        return myReleaseListFragment;
    }

    private Fragment getMyCollection() {
        if (myCollection == null) {
            myCollection = new MyCollectionFragment();
        }
        return myCollection;
    }

    private class NoScrollViewPagerAdapter extends FragmentPagerAdapter {

        NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is MyReleaseFragment, 1 is MyReleaseListFragment, and any other position
            // is MyCollectionFragment.
            if (position == 0) {
                fragment = getMyReleaseFragment();
            } else if (position == 1) {
                fragment = getMyReleaseListFragment();
            } else {
                fragment = getMyCollection();
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 发布事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabEvent(TabEvent tabEvent) {
        // A TabEvent moves to the first page, 我的发布.
        mViewPager.setCurrentItem(0);
    }

    /**
     * With no thread mode given, EventBus calls this on whichever thread posts the LoginEvent.
     */
    @Subscribe
    public void onEventMainThread(LoginEvent event){
        no_login.setVisibility(View.GONE);
        my_release_data.setVisibility(View.VISIBLE);
        // Builds a new adapter each time. FragmentPagerAdapter finds pages already in the child
        // manager by position and reuses them, and only otherwise calls getItem and the cached
        // getters.
        initViewPager();
    }


}
