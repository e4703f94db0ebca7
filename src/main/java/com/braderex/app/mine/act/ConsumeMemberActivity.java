/*
 * Membership screen with two pages, my equity and comparison, shown in a ViewPager without the
 * standard title bar. The two LinearLayout tabs and the pager are kept in step both ways: a tab
 * click marks that tab selected and moves the pager, and a swipe reaches onPageSelected, which
 * marks the matching tab. Each page fragment is created once on first request and then reused from
 * a field.
 */
package com.braderex.app.mine.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.fragment.ConsumMemberComFragment;
import com.braderex.app.mine.fragment.ConsumMemberMyFragment;

/**
 * 消费会员
 */

public class ConsumeMemberActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_cmember_number)
    TextView tvCmemberNumber;
    @BindView(R.id.tv_cmember_user_safe)
    TextView tvCmemberUserSafe;
    @BindView(R.id.vp_cmember)
    ViewPager vpCmember;
    @BindView(R.id.ll_cmember_my_equity)
    LinearLayout llMyEquity;
    @BindView(R.id.ll_cmember_compare)
    LinearLayout llCompare;
    @BindView(R.id.iv_cmember_back)
    ImageView ivBack;
    @BindView(R.id.pb_cmember_user_safe)
    ProgressBar ivCmemberUserSafe;
    /**
     * 我的权益Fragment
     */
    private ConsumMemberMyFragment myFragment;
    /**
     * 权益对比Fragment
     */
    private ConsumMemberComFragment comFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_member;
    }

    @Override
    protected void init() {
        hideTitleBar();

        // The adapter is set before the listener is added, so the initial tab state comes from
        // initPagerAdapter rather than from onPageSelected.
        initPagerAdapter();
        vpCmember.addOnPageChangeListener(this);

    }

    /**
     * 设置PagerAdapter
     */
    private void initPagerAdapter() {
        // Page 0 is shown first, so its tab starts selected to match.
        llMyEquity.setSelected(true);
        llCompare.setSelected(false);
        vpCmember.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                // getCount returns 2, so only positions 0 and 1 are requested; the default branch
                // returns an empty Fragment for any other position.
                switch (position) {
                    case 0:
                        fragment = getConsumMemberMyFragment();
                        break;
                    case 1:
                        fragment = getConsumMemberComFragment();
                        break;
                    default:
                        fragment = new Fragment();
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }


    @OnClick({R.id.ll_cmember_my_equity, R.id.ll_cmember_compare, R.id.iv_cmember_back})
    public void onClick(View view) {
        // Besides setting the tab states here, setCurrentItem also triggers onPageSelected when
        // the page actually changes, which sets the same states again.
        switch (view.getId()) {
            /**
             * 我的权益
             */
            case R.id.ll_cmember_my_equity:
                llMyEquity.setSelected(true);
                llCompare.setSelected(false);
                vpCmember.setCurrentItem(0);
                break;
            /**
             * 权益对比
             */
            case R.id.ll_cmember_compare:
                llCompare.setSelected(true);
                llMyEquity.setSelected(false);
                vpCmember.setCurrentItem(1);
                break;
            /**
             * 返回
             */
            case R.id.iv_cmember_back:
                // With the title bar hidden, the back icon closes the activity here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes reach only this method, so it mirrors the tab selection that onClick sets;
        // positions outside 0 and 1 change nothing.
        switch (position) {
            /**
             * 我的权益
             */
            case 0:
                llMyEquity.setSelected(true);
                llCompare.setSelected(false);
                break;
            /**
             * 权益对比
             */
            case 1:
                llCompare.setSelected(true);
                llMyEquity.setSelected(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 我的权益
     */
    private ConsumMemberMyFragment getConsumMemberMyFragment() {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for the position, and
        // the null check here also keeps one instance per page.
        if (myFragment == null) {
            myFragment = new ConsumMemberMyFragment();
        }

        return myFragment;
    }

    /**
     * 权益对比
     */
    private ConsumMemberComFragment getConsumMemberComFragment() {
        if (comFragment == null) {
            comFragment = new ConsumMemberComFragment();
        }
        return comFragment;
    }
}
