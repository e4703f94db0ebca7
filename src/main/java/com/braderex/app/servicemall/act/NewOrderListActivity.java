/*
 * Shows the signed-in user's orders as five swipeable tabs, on either the buying side or the
 * selling side as chosen by the "orderlist_type" intent extra. init reads that side, picks the
 * five tab titles and calls initData, which looks at the stored token and either shows a login
 * prompt or builds the pager. Each page comes from NoScrollViewPagerAdapter.getItem, which maps
 * the tab position to a status code and asks a get...Fragment helper for an AllOrderFragment
 * (buying) or SellAllOrderFragment (selling). The screen stays registered on EventBus from init
 * until onDestroy: a LoginEvent builds the pager and a PayEvent closes the screen.
 */
package com.braderex.app.servicemall.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.entry.SearchActivityEntry;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.servicemall.event.PayEvent;
import com.braderex.app.servicemall.fragment.AllOrderFragment;
import com.braderex.app.servicemall.fragment.SellAllOrderFragment;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新订单列表(包括)全部订单,待付款/待收款
 */
public class NewOrderListActivity extends BaseActivity {


    /**
     * Image shown in the logged-out state; the layout's no-login container holds these views.
     */
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    /**
     * Login button inside the noLogin container; initData gives it its click listener only when no
     * token is stored.
     */
    @BindView(R.id.myrelease_login)
    Button myreleaseLogin;
    @BindView(R.id.no_login)
    LinearLayout noLogin;

    /**
     * Compared with the "orderlist_type" extra in init and in every fragment helper; any other
     * value leaves mTitles null and skips initData.
     */
    public static int ORDERLIST_BUY = 1;   //我要购买
    public static int ORDERLIST_SELL = 2;   //我要出售

    /**
     * Status codes handed to the fragments; they do not follow tab order: tab 1 uses OrderIng (3),
     * tab 2 uses OrderNoPay (1), tab 3 uses OrderOver (4).
     */
    public static int allOrder = 0; //全部
    public static int OrderIng = 3; //进行中
    public static int OrderNoPay = 1; //待付款／待收款
    public static int OrderOver = 4; //已完成
    public static int OrderCancel = 5; //已取消

    /**
     * Set once in init from the intent; 0 if the extra is absent.
     */
    private int orderlist_type;

    @BindView(R.id.tab)
    PagerSlidingTabStrip tab;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;

    /**
     * Five tab titles chosen in init; their count is the adapter's page count and each entry is a
     * tab label.
     */
    private String[] mTitles = null;
    /**
     * Shared slot that every helper and getItem overwrites; it holds only the most recently
     * created fragment and does not cache pages.
     */
    private Fragment mAllOrderFragment; //全部订单


    /**
     * 得到全部订单的fragment
     *
     * @return
     */
    private Fragment getAllOrderFragment() {
        // If the side matches neither constant, the field keeps its previous value and that value
        // is returned, which is null before any fragment exists.
        if (orderlist_type == ORDERLIST_BUY) {
            // The second argument is always 1 in these helpers; only the status code changes
            // between tabs.
            mAllOrderFragment = AllOrderFragment.newInstance(allOrder, 1); //0全部

        } else if (orderlist_type == ORDERLIST_SELL) {
            mAllOrderFragment = SellAllOrderFragment.newInstance(allOrder, 1);

        }
        return mAllOrderFragment;
    }

    /**
     * 得到进行中的订单的fragment
     *
     * @return
     */
    private Fragment getOrderIngFragemt() {

        if (orderlist_type == ORDERLIST_BUY) {
            mAllOrderFragment = AllOrderFragment.newInstance(OrderIng,1);

        } else if (orderlist_type == ORDERLIST_SELL) {
            mAllOrderFragment = SellAllOrderFragment.newInstance(OrderIng,1);

        }
        return mAllOrderFragment;
    }

    /**
     * 得到待付款的订单的fragment
     *
     * @return
     */
    private Fragment getOrderNoPayFragment() {

        if (orderlist_type == ORDERLIST_BUY) {
            mAllOrderFragment = AllOrderFragment.newInstance(OrderNoPay, 1);

        } else if (orderlist_type == ORDERLIST_SELL) {
            mAllOrderFragment = SellAllOrderFragment.newInstance(OrderNoPay, 1);

        }
        return mAllOrderFragment;
    }

    /**
     * 得到已完成订单的fragment
     *
     * @return
     */
    private Fragment getOrderCompleteFragment() {


        if (orderlist_type == ORDERLIST_BUY) {
            mAllOrderFragment = AllOrderFragment.newInstance(OrderOver, 1);

        } else if (orderlist_type == ORDERLIST_SELL) {
            mAllOrderFragment = SellAllOrderFragment.newInstance(OrderOver, 1);

        }

        return mAllOrderFragment;

    }

    /**
     * 得到取消订单的fragment
     *
     * @return
     */
    private Fragment getOrderCancelFragment() {

        if (orderlist_type == ORDERLIST_BUY) {
            mAllOrderFragment = AllOrderFragment.newInstance(OrderCancel, 1);

        } else if (orderlist_type == ORDERLIST_SELL) {
            mAllOrderFragment = SellAllOrderFragment.newInstance(OrderCancel, 1);

        }

        return mAllOrderFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_neworder_list;
    }

    @Override
    protected void init() {
        setNavTitle("我的订单");
        setRightIcon(R.mipmap.home_nav_search);
        isShowTitleLine(true);
        // Must come before the title choice below, since mTitles and initData both depend on the
        // side.
        orderlist_type = getIntent().getIntExtra("orderlist_type", 0);
        if(orderlist_type == ORDERLIST_BUY){
           mTitles = new String[]{"全部","进行中","待付款","已完成","已取消"};
            initData();
        }else if(orderlist_type == ORDERLIST_SELL){
            mTitles = new String[]{"全部","进行中","待收款","已完成","已取消"};
            initData();
        }
        // Registration comes after initData, so both the login branch and the pager branch can
        // still react to a later LoginEvent or PayEvent.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onClickRight() {
        // The search icon set in init opens the search screen.
        SearchActivityEntry.toActivity(this);
    }

    private void initData() {
        // A null or empty token counts as logged out.
        String token = UserInfo.getUserInfo(this).getToken();
        if (TextUtils.isEmpty(token)) {
            noLogin.setVisibility(View.VISIBLE);
            myReleaseData.setVisibility(View.GONE);
            myreleaseLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // The clicked view and a class/method descriptor string are passed to
                    // MobileDispatcher.monitorListener before the login screen opens.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/NewOrderListActivity$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    gotoActivity(LoginActivity.class);
                }
            });

        } else {
            noLogin.setVisibility(View.GONE);
            myReleaseData.setVisibility(View.VISIBLE);
            // Logged in: the pager is built right away instead of waiting for a LoginEvent.
            initViewPager();
        }
    }

    /**
     * pagerSlidingTabstrip +Viewpager
     */
    private void initViewPager() {
        // A new adapter is made on each call, so a LoginEvent after the first build replaces the
        // pager's pages.
        NoScrollViewPagerAdapter pagerAdapter = new NoScrollViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The tab strip is bound after setAdapter, so it reads its labels from getPageTitle.
        tab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @BindView(R.id.my_release_data)
    LinearLayout myReleaseData;

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // Does the same as initData's logged-in branch, but without checking the token again.
        noLogin.setVisibility(View.GONE);
        myReleaseData.setVisibility(View.VISIBLE);
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //我若购买时，点击底部确认支付按钮后，进入支付成功/失败页面后,点击我的订单，进入此页面
    @Subscribe
    public void onEventMainThread(PayEvent mPayevent) {
        // PayOrderActivity posts PayEvent before it starts a new list screen, so only list screens
        // already open receive it and close; the new one registers later in its own init.
        finish();
    }


    /**
     * FragmentPagerAdapter calls getItem only for positions that have no fragment in the
     * FragmentManager yet; pages it already has are reused without calling it.
     */
    private class NoScrollViewPagerAdapter extends FragmentPagerAdapter {
        NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position to status mapping: 0→0, 1→3, 2→1, 3→4, and any other position →5.
            if (position == 0) {//全部
                mAllOrderFragment = getAllOrderFragment();
            } else if (position == 1) { //进行中
                mAllOrderFragment = getOrderIngFragemt();
            } else if (position == 2) {//待付款
                mAllOrderFragment = getOrderNoPayFragment();
            } else if(position == 3){ //已完成
                mAllOrderFragment = getOrderCompleteFragment();
            }else {  //已取消
                mAllOrderFragment = getOrderCancelFragment();
            }
            return mAllOrderFragment;
        }


        @Override
        public int getCount() {
            // Always 5 once init has set the titles, which matches the five branches in getItem.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
