/*
 * Shows a buyer's or seller's orders as five tabbed pages, each page filtered by one order state,
 * and only when the user is logged in. onCreate inflates the layout, registers with EventBus,
 * looks up the views and then reads the "orderlist_type" extra, which picks the tab titles.
 * checkLogin shows either the no-login layout or the pager, depending on whether the stored token
 * is empty. The pager's adapter builds each page through one of five factory methods; each one
 * picks the buyer or seller fragment class from orderType and passes the matching STATE_ value. A
 * PayEvent arriving on the bus closes the screen, and onDestroy unregisters from the bus.
 */
package member.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.pub.base.activity.BaseActivity;
import com.braderex.common.basic.AppContext;

import com.braderex.app.servicemall.event.PayEvent;
import member.mine.mvp.ui.fragment.AllOrdersFragment;
import member.mine.mvp.ui.fragment.SellAllOrderFragment;
import com.braderex.app.search.views.PagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description 订单列表页面
 */
@Route(path = "/mine/NewOrderListActivity")
public class OrderListActivity extends BaseActivity {

    /**
     * Accepted values of the "orderlist_type" extra. Any other value, including the default 0,
     * leaves titles null and skips checkLogin, so no pager is set up.
     */
    public static final int TYPE_BUYER = 1;
    public static final int TYPE_SELLER = 2;

    //全部
    public static final int STATE_ALL =0;
    //进行中
    public static final int STATE_IN_PROGRESS = 3;
    //待付款
    public static final int STATE_UNPAID = 1;
    //已完成
    public static final int STATE_DONE = 4;
    //已取消
    public static final int STATE_CANCELLED = 5;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * Tab labels. Their length sets the adapter's page count, so they must be assigned before
     * setupViewPager runs.
     */
    private String[] titles = null;

    private LinearLayout releaseDataLayout;

    /**
     * Shared slot that getItem and every factory method write. It holds the fragment created most
     * recently, not necessarily the one on screen.
     */
    private Fragment currentFragment;

    private int orderType;

    private LinearLayout noLoginLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_neworder_list);
        EventBus.getDefault().register(this);
        initViews();
        initOrderType();

    }


    private void initViews() {
        tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.tab);
        viewPager = (ViewPager) this.findViewById(R.id.vp_content);
        releaseDataLayout = (LinearLayout) findViewById(R.id.my_release_data);
        noLoginLayout = (LinearLayout) findViewById(R.id.no_login);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Must run after initViews, because checkLogin changes the layouts that initViews looks up.
     * Buyer and seller go through the same login check; only the third title's wording differs.
     */
    private void initOrderType() {
        orderType = getIntent().getIntExtra("orderlist_type",0);
        if(orderType == TYPE_BUYER){
            titles = new String[]{"全部","进行中","待付款","已完成","已取消"};
            checkLogin();
        }else if(orderType == TYPE_SELLER){
            titles = new String[]{"全部","进行中","待支付","已完成","已取消"};
            checkLogin();
        }
    }

    /**
     * An empty or null token counts as logged out. The pager is only built on the logged-in
     * branch, so a logged-out user never creates any order fragment.
     */
    private void checkLogin() {

        if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getToken())) {
            noLoginLayout.setVisibility(View.VISIBLE);
            releaseDataLayout.setVisibility(View.GONE);
        } else {
            noLoginLayout.setVisibility(View.GONE);
            releaseDataLayout.setVisibility(View.VISIBLE);
            setupViewPager();
        }
    }

    /**
     * Attaches the adapter and binds the tab strip to the pager, then opens on the first tab (all
     * orders).
     */
    private void setupViewPager() {

        NoScrollViewPagerAdapter adapter = new NoScrollViewPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }

    /**
     * Creates a new fragment only when the FragmentManager has none stored for a position. Page
     * count and titles both come from the titles array.
     */
    private class NoScrollViewPagerAdapter extends FragmentPagerAdapter {

        NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Maps position to state: 0 all, 1 in progress, 2 unpaid, 3 done, anything else
            // cancelled. For example, position 2 calls getUnpaidFragment, which calls
            // newInstance(STATE_UNPAID = 1, 1) on the buyer or seller class.
            if(position == 0){
                currentFragment = getAllFragment();
            }else if (position == 1){
                currentFragment = getInProgressFragment();
            }else if( position == 2){
                currentFragment = getUnpaidFragment();
            }else if( position == 3){
                currentFragment = getDoneFragment();
            }else{
                currentFragment = getCancelledFragment();
            }
            return currentFragment;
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

    /**
     * Each factory builds a new AllOrdersFragment for buyers or a SellAllOrderFragment for
     * sellers. For any other orderType it returns whatever currentFragment already held.
     */
    private Fragment getAllFragment(){
        if(orderType == TYPE_BUYER){
            currentFragment=  AllOrdersFragment.newInstance(STATE_ALL,1);
        }else if( orderType == TYPE_SELLER){
            currentFragment = SellAllOrderFragment.newInstance(STATE_ALL,1);
        }
        return currentFragment;
    }

    private Fragment getInProgressFragment() {
        if(orderType == TYPE_BUYER){
            currentFragment =  AllOrdersFragment.newInstance(STATE_IN_PROGRESS,1);
        }else if(orderType == TYPE_SELLER){
            currentFragment = SellAllOrderFragment.newInstance(STATE_IN_PROGRESS,1);
        }
        return currentFragment;
    }

    private Fragment getUnpaidFragment() {
        if(orderType == TYPE_BUYER){
            currentFragment = AllOrdersFragment.newInstance(STATE_UNPAID,1);
        }else if(orderType == TYPE_SELLER){
            currentFragment = SellAllOrderFragment.newInstance(STATE_UNPAID,1);
        }
        return currentFragment;
    }

    private Fragment getDoneFragment(){
        if(orderType == TYPE_BUYER){
            currentFragment = AllOrdersFragment.newInstance(STATE_DONE,1);
        }else if(orderType == TYPE_SELLER){
            currentFragment = SellAllOrderFragment.newInstance(STATE_DONE,1);
        }
        return currentFragment;
    }

    private Fragment getCancelledFragment(){
        if(orderType == TYPE_BUYER){
            currentFragment = AllOrdersFragment.newInstance(STATE_CANCELLED,1);
        }else if(orderType == TYPE_SELLER){
            currentFragment = SellAllOrderFragment.newInstance(STATE_CANCELLED,1);
        }
        return currentFragment;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A PayEvent from any sender closes this list. It is only delivered between the register call
     * in onCreate and the unregister call in onDestroy.
     */
    @Subscribe
    public void onEventMainThread(PayEvent payEvent) {
        finish();
    }


    /**
     * Only logs that a result came back; the request code and data are not used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppContext.logger().e("Activity回来了吗");
    }
}
