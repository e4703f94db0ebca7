/*
 * Shows the user's coupons on three tabs: unused, used and expired. `init` sets the title and
 * sends one token-authenticated POST. On success the whole response is stored in `allDate`, and
 * each tab label shows its list size. Only then is the pager adapter attached, so every page is
 * built from loaded data. Tab clicks restyle the labels and switch the pager to page 0, 1 or 2.
 * Each page fragment is created once, on first request, and receives the full response plus a
 * status code that tells it which list to show.
 */
package com.braderex.app.servicemall.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.bean.QueryMyAllCardBean;
import com.braderex.app.servicemall.fragment.DiscountCouponFragment;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollViewPager;

import java.util.List;

public class DiscountCouponActivity extends BaseActivity {
    @BindView(R.id.tv_discount_coupon_unused)
    TextView tvUnused;
    @BindView(R.id.iv_discount_coupon_unused)
    View ivUnused;
    @BindView(R.id.rl_discount_coupon_unused)
    RelativeLayout rlUnused;
    @BindView(R.id.tv_have_been_used)
    TextView tvHaveBeenUsed;
    @BindView(R.id.iv_have_been_used)
    View ivHaveBeenUsed;
    @BindView(R.id.rl_have_been_used)
    RelativeLayout rlHaveBeenUsed;
    @BindView(R.id.tv_have_expired)
    TextView tvHaveExpired;
    @BindView(R.id.iv_have_expired)
    View ivHaveExpired;
    @BindView(R.id.rl_have_expired)
    RelativeLayout rlHaveExpired;
    @BindView(R.id.nvp_discount_coupon)
    NoScrollViewPager nvpDiscountCoupon;
    
    //未使用
    public static final String UNUSED = "2";
    //已使用
    public static final String HAVEBEENUSED = "3";
    //已过期
    public static final String HAVEEXPIRED = "4";

    /**
     * Each fragment is cached so the pager gets the same instance for a position on every
     * `getItem` call.
     */
    private Fragment noUsefragment;
    private Fragment useFragment;
    private Fragment overdueFragment;
    //所有优惠券
    private QueryMyAllCardBean allDate;
    //未使用数据
    private List<QueryMyAllCardBean.DataBean.NoUseListBean> noUseList;
    //已经使用数据
    private List<QueryMyAllCardBean.DataBean.UseListBean> useList;
    //已过期数据
    private List<QueryMyAllCardBean.DataBean.EndTimeListBean> endTimeList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    protected void init() {
        setNavTitle("我的优惠券");
        requestData();
    }

    private void requestData() {
        // No parameters are sent. The callback's `onSuccess` receives the response already parsed
        // into `QueryMyAllCardBean`.
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/marketing/queryMyCard", null)
                .build()
                .execute(new BeanCallback<QueryMyAllCardBean>(this){
                    @Override
                    public void onSuccess(QueryMyAllCardBean response) {
                        //保存所有数据，传递给没各个Fragment
                        allDate = response;

                        //初始化未使用
                        if (response.getData().getNoUseList() == null || response.getData().getNoUseList().size() == 0){
                            // A null list and an empty list are treated alike and show a count of
                            // zero. With three coupons, the else branch instead shows "未使用(3)".
                            tvUnused.setText("未使用(0)");
                        }else {
                            noUseList = response.getData().getNoUseList();
                            tvUnused.setText("未使用("+noUseList.size()+")");
                        }
                        //初始化已使用
                        if (response.getData().getUseList() == null || response.getData().getUseList().size() == 0){
                            tvHaveBeenUsed.setText("已使用(0)");
                        }else {
                            useList = response.getData().getUseList();
                            tvHaveBeenUsed.setText("已使用("+useList.size()+")");
                        }
                        //初始化已过期
                        if (response.getData().getEndTimeList() == null || response.getData().getEndTimeList().size() == 0){
                            tvHaveExpired.setText("已过期(0)");
                        }else {
                            endTimeList = response.getData().getEndTimeList();
                            tvHaveExpired.setText("已过期("+endTimeList.size()+")");
                        }
                        // The adapter is set last, after `allDate` is filled, so the lazily built
                        // fragments and the tab counts come from the same response.
                        nvpDiscountCoupon.setAdapter(new EditInvoiceAdapter(getSupportFragmentManager()));
                    }
                });
    }

    /**
     * Each branch makes the chosen tab `gray_3` with its indicator visible, makes the other two
     * `gray_9` with indicators gone, and then moves the pager. The page indexes 0, 1 and 2 must
     * stay in step with the positions in `getItem`.
     */
    @OnClick({R.id.rl_discount_coupon_unused, R.id.rl_have_been_used, R.id.rl_have_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_discount_coupon_unused:
                tvUnused.setTextColor(getResources().getColor(R.color.gray_3));
                ivUnused.setVisibility(View.VISIBLE);
                tvHaveBeenUsed.setTextColor(getResources().getColor(R.color.gray_9));
                ivHaveBeenUsed.setVisibility(View.GONE);
                tvHaveExpired.setTextColor(getResources().getColor(R.color.gray_9));
                ivHaveExpired.setVisibility(View.GONE);
                nvpDiscountCoupon.setCurrentItem(0);
                break;
            case R.id.rl_have_been_used:
                tvUnused.setTextColor(getResources().getColor(R.color.gray_9));
                ivUnused.setVisibility(View.GONE);
                tvHaveBeenUsed.setTextColor(getResources().getColor(R.color.gray_3));
                ivHaveBeenUsed.setVisibility(View.VISIBLE);
                tvHaveExpired.setTextColor(getResources().getColor(R.color.gray_9));
                ivHaveExpired.setVisibility(View.GONE);
                nvpDiscountCoupon.setCurrentItem(1);
                break;
            case R.id.rl_have_expired:
                tvUnused.setTextColor(getResources().getColor(R.color.gray_9));
                ivUnused.setVisibility(View.GONE);
                tvHaveBeenUsed.setTextColor(getResources().getColor(R.color.gray_9));
                ivHaveBeenUsed.setVisibility(View.GONE);
                tvHaveExpired.setTextColor(getResources().getColor(R.color.gray_3));
                ivHaveExpired.setVisibility(View.VISIBLE);
                nvpDiscountCoupon.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the unused-coupon page on first call and returns the cached instance afterwards;
     * `getUse` and `getOverDue` follow the same pattern.
     */
    private Fragment getNoUse(){
        if (noUsefragment == null){
            noUsefragment = DiscountCouponFragment.getDiscountCouponFragment(UNUSED,allDate);
        }
        return noUsefragment;
    }
    private Fragment getUse(){
        if (useFragment == null){
            useFragment = DiscountCouponFragment.getDiscountCouponFragment(HAVEBEENUSED,allDate);
        }
        return useFragment;
    }

    private Fragment getOverDue(){
        if (overdueFragment == null){
            overdueFragment = DiscountCouponFragment.getDiscountCouponFragment(HAVEEXPIRED,allDate);
        }
        return overdueFragment;
    }

    /**
     * `FragmentPagerAdapter` calls `getItem` only when no fragment exists yet for a position, and
     * the getters add their own caching on top of that.
     */
    private class EditInvoiceAdapter extends FragmentPagerAdapter{

        EditInvoiceAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0..2 would return null. `getCount` returning 3 keeps the pager
            // within those positions.
            Fragment fragment = null;
            if (position == 0){
                fragment = getNoUse();
            }else if (position == 1){
                fragment = getUse();
            }else if (position == 2){
                fragment = getOverDue();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
