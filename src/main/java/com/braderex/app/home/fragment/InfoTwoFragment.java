/*
 * Discover screen that inflates the same layout as HomeFragment but hides the message icon and
 * shows a publish button instead. It builds the same kind of tab pager, and because there is one
 * title the pager holds a single page, with index 0 mapped to the info fragment. Tapping the
 * publish button opens a popup menu with two actions. Each action checks the stored login state
 * when tapped and opens either its publishing screen or the login screen. ButterKnife binds the
 * views in onCreateView.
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
import com.braderex.app.community.act.PostActivity;
import com.braderex.app.community.act.PublishMoodActivity;
import com.braderex.app.community.fragment.InfoFragment;
import com.braderex.app.lib.pub.base.fragment.WebViewFragment;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.member.fragment.MemberFragment;
import com.braderex.app.search.act.SearchHomeTwoActivity;
import com.braderex.app.serviceshop.fragment.ServiceFragment;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.MyPopupWindow;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 *
 * 首页(新)
 */
public class InfoTwoFragment extends BaseFragment {
    private static final String TAG = "InfoTwoFragment";
    /**
     * Page indexes compared in getItem; here SERVICE and every index above MEMBER both give the
     * info page.
     */
    public final int SERVICE = 0;//服务
    private final int MEMBER = 1;//查成员
    private final int INFO = 2;//资讯
    @BindView(R.id.iv_home_search)
    ImageView ivSearch;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_home_message)
    ImageView ivMessage;
    @BindView(R.id.vp_home_content)
    ViewPager vpContent;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabs;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.title_mem)
    PercentRelativeLayout titleMem;


    /**
     * With a single title, getCount returns 1, so only position 0 is created, and that position is
     * the info page.
     */
    private String[] mTitles = {"发现"};
    private Fragment mMemberFragment;
    private Fragment mInfoFragment;
    private Fragment mServiceFragment;
    private Fragment mWebfragment;
    private int mCurrentPosition = -1;
    @BindView(R.id.view_line1)
    View viewLine1;
    /**
     * Created on the first publish tap and kept for later taps.
     */
    private MyPopupWindow.Builder commentMorePopu;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(final LayoutInflater inflater) {
        // The shared layout includes both icons, so this screen hides the message icon and shows
        // the publish icon.
        ivMessage.setVisibility(View.GONE);
        ivSend.setVisibility(View.VISIBLE);
        initViewPager();
    }

    private void initViewPager() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        NoScrollViewPagerAdapter adapter = new NoScrollViewPagerAdapter(getChildFragmentManager());
        getViewPager().setAdapter(adapter);
        // The tab strip reads titles from the pager's adapter, so the adapter must already be set.
        mTabs.setViewPager(getViewPager());
        getViewPager().setOffscreenPageLimit(2);
    }

    public ViewPager getViewPager(){
        return vpContent;
    }
    public void gotoHome() {
        // Index 0 is the only page while mTitles has one title.
        getViewPager().setCurrentItem(0);
    }

    //得到ServiceFragment
    private Fragment getServiceFragment() {
        if (mServiceFragment == null) {
            mServiceFragment = new ServiceFragment();
        }
        return mServiceFragment;
    }

    //得到MemberFragment
    private Fragment getMemberFragment() {
        // Built on the first request and reused afterwards.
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

    class NoScrollViewPagerAdapter extends FragmentPagerAdapter {
        public NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Example: position 0 and any position above 1 return the info fragment, and position
            // 1 returns the member fragment.
            if (position == SERVICE) {
                return getInfoFragment();
            } else if (position == MEMBER) {
                return getMemberFragment();
            } else {
                return getInfoFragment();
            }
        }

        @Override
        public int getCount() {
            // Returns 1 with the current single title.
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

    @OnClick({R.id.iv_home_search, R.id.iv_home_message,R.id.iv_send})
    public void onClick(View view) {
        // Dispatch on the tapped view's id; ids outside these three cases do nothing.
        switch (view.getId()) {
            case R.id.iv_home_search://搜索
                gotoActivity(SearchHomeTwoActivity.class);
                break;
            case R.id.iv_home_message://跳转到消息中心
                selGoNotifyCenterActivity();
                break;
            case R.id.iv_send://弹出发布菜单
                showCommentMorePopu();
                break;
        }

    }

    private void showCommentMorePopu() {
        // The builder is created only once; the buttons are set again on every call.
        if(commentMorePopu==null){
            commentMorePopu = new MyPopupWindow.Builder(getActivity());
        }
        // Login state is read when a button is tapped, not when the menu opens, so a user who is
        // not logged in is sent to LoginActivity instead of the mood publishing screen. The
        // finished popup is anchored below viewLine1.
        commentMorePopu.setCommonBtn("发布心情", R.color.gray_33, new MyPopupWindow.OnCommenBtn() {
            @Override
            public void onClick() {
                // 判断用户是否登录
                if (UserInfo.getUserInfo(getActivity()).getLogin()) {
                    // 当前已经登录
                    gotoActivity(PublishMoodActivity.class);
                }else{
                    //没有登录
                    gotoActivity(LoginActivity.class);
                }
            }
        }).setCommonBtn("发布帖子", R.color.gray_33, new MyPopupWindow.OnCommenBtn() {
            // Same login check, leading to the post publishing screen.
            @Override
            public void onClick() {
                // 判断用户是否登录
                if (UserInfo.getUserInfo(getActivity()).getLogin()) {
                    // 当前已经登录
                    gotoActivity(PostActivity.class);
                }else{
                    //没有登录
                    gotoActivity(LoginActivity.class);
                }
            }
        }).createPopupwindow().showAsDropDown(viewLine1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are null until this binding runs on the view from the base class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
