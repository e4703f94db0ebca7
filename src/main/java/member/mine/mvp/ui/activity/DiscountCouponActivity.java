/*
 * Shows the user's coupons on three pages, with a count in each tab label. onCreate sets the
 * layout, bindViews finds the tab labels, indicators and pager and registers the click handlers,
 * and loadCardData fetches all cards once. The counts are written and the pager adapter is
 * attached only when that request succeeds, so the three CountCouponFragment pages are built only
 * after cardBean is set. onClick switches the highlighted tab and page, and the title bar's right
 * button opens a rule popup.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mine.bean.QueryMyAllCardBean;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.ui.dialog.CustomPopupWindow;

import java.util.List;

import member.mine.mvp.ui.fragment.CountCouponFragment;
import member.view.NoScrollViewPager;

@Route(path = "/mine/DiscountCouponActivity")
public class DiscountCouponActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * The getters below create these lazily and then reuse them, so each page keeps its first
     * instance even if getItem runs again.
     */
    private Fragment unusedFragment;
    private Fragment usedFragment;
    private Fragment expiredFragment;


    /**
     * Each list is assigned only when the response holds a non-empty list; otherwise it keeps its
     * previous value, which is null at first.
     */
    private List<QueryMyAllCardBean.NoUseListBean> noUseList;
    private List<QueryMyAllCardBean.EndTimeListBean> endTimeList;
    private List<QueryMyAllCardBean.UseListBean> useList;
    /**
     * The whole response, handed to each CountCouponFragment together with that page's type code.
     */
    private QueryMyAllCardBean cardBean;
    /**
     * Type codes passed to CountCouponFragment.newInstance: page 0 uses 2, page 1 uses 3 and page
     * 2 uses 4.
     */
    public static final String UNUSED_TYPE = "2";//未使用
    public static final String USED_TYPE = "3";//已使用
    public static final String EXPIRED_TYPE = "4";//已过期
    /**
     * Each tab is a label plus an indicator view; onClick shows the selected tab's indicator and
     * hides the other two.
     */
    private TextView tvUnused;
    private View ivUnused;
    private TextView tvUsed;
    private View ivUsed;
    private TextView tvExpired;
    private View ivExpired;
    private NoScrollViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_discount_coupon);
        bindViews();
        loadCardData();
    }

    private void bindViews() {
        tvUnused = (TextView) findViewById(R.id.tv_discount_coupon_unused);
        ivUnused = findViewById(R.id.iv_discount_coupon_unused);
        tvUsed = (TextView) findViewById(R.id.tv_have_been_used);
        ivUsed = findViewById(R.id.iv_have_been_used);
        tvExpired = (TextView) findViewById(R.id.tv_have_expired);
        ivExpired = findViewById(R.id.iv_have_expired);

        viewPager = (NoScrollViewPager) findViewById(R.id.nvp_discount_coupon);

        // All five clicks go to onClick, which dispatches on the view id.
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        findViewById(R.id.iv_title_bar_right).setOnClickListener(this);
        findViewById(R.id.rl_have_expired).setOnClickListener(this);
        findViewById(R.id.rl_have_been_used).setOnClickListener(this);
        findViewById(R.id.rl_discount_coupon_unused).setOnClickListener(this);
    }

    //加载卡券数据
    private void loadCardData() {
        // bindToLifecycle is composed first, then ResultTransformer.unwrapResult and the
        // DialogTransformer, and the CommonObserver's onSuccess receives the resulting
        // QueryMyAllCardBean.
        ServiceManager.getMineModule().queryMyCards()
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<QueryMyAllCardBean>unwrapResult())
                .compose(new DialogTransformer(this).<QueryMyAllCardBean>withLoadingDialog())
                .subscribe(new CommonObserver<QueryMyAllCardBean>() {
                    @Override
                    public void onSuccess(QueryMyAllCardBean bean) {
                        // This is stored before the adapter is created at the end of this method,
                        // because the fragment getters read cardBean on their first call.
                        cardBean = bean;
                        // A null list and an empty list both give a count of 0; for example, a
                        // noUseList of 3 coupons gives the label 未使用(3).
                        if (bean.getNoUseList() == null || bean.getNoUseList().size() == 0) {
                            tvUnused.setText("未使用(0)");
                        } else {
                            noUseList = bean.getNoUseList();
                            tvUnused.setText("未使用(" + noUseList.size() + ")");
                        }
                        if (bean.getUseList() == null || bean.getUseList().size() == 0) {
                            tvUsed.setText("已使用(0)");
                        } else {
                            useList = bean.getUseList();
                            tvUsed.setText("已使用(" + useList.size() + ")");
                        }
                        if (bean.getEndTimeList() == null || bean.getEndTimeList().size() == 0) {
                            tvExpired.setText("已过期(0)");
                        } else {
                            endTimeList = bean.getEndTimeList();
                            tvExpired.setText("已过期(" + endTimeList.size() + ")");
                        }
                        // The adapter is attached only on success, so no page exists until the
                        // cards have loaded.
                        viewPager.setAdapter(new EditInvoiceAdapter(getSupportFragmentManager()));
                    }
                });
    }

    /**
     * On the first call this builds the unused page from UNUSED_TYPE and the current cardBean, and
     * later calls return the same instance.
     */
    private Fragment getUnusedFragment() {
        if (unusedFragment == null) {
            unusedFragment = CountCouponFragment.newInstance(UNUSED_TYPE, cardBean);
        }
        return unusedFragment;
    }

    private Fragment getUsedFragment() {
        if (usedFragment == null) {
            usedFragment = CountCouponFragment.newInstance(USED_TYPE, cardBean);
        }
        return usedFragment;
    }


    private Fragment getExpiredFragment() {
        if (expiredFragment == null) {
            expiredFragment = CountCouponFragment.newInstance(EXPIRED_TYPE, cardBean);
        }
        return expiredFragment;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }



    @Override
    public void onClick(View view) {
        // Each tab branch paints the chosen label gray_3 and shows its indicator, paints the other
        // two gray_9 and hides theirs, then moves the pager to that tab's index: 0 for unused, 1
        // for used, 2 for expired.
        if (view.getId() == R.id.rl_discount_coupon_unused) {
            tvUnused.setTextColor(getResources().getColor(R.color.gray_3));
            ivUnused.setVisibility(View.VISIBLE);
            tvUsed.setTextColor(getResources().getColor(R.color.gray_9));
            ivUsed.setVisibility(View.GONE);
            tvExpired.setTextColor(getResources().getColor(R.color.gray_9));
            ivExpired.setVisibility(View.GONE);
            viewPager.setCurrentItem(0);
        } else if (view.getId() == R.id.rl_have_been_used) {
            tvUnused.setTextColor(getResources().getColor(R.color.gray_9));
            ivUnused.setVisibility(View.GONE);
            tvUsed.setTextColor(getResources().getColor(R.color.gray_3));
            ivUsed.setVisibility(View.VISIBLE);
            tvExpired.setTextColor(getResources().getColor(R.color.gray_9));
            ivExpired.setVisibility(View.GONE);
            viewPager.setCurrentItem(1);
        } else if (view.getId() == R.id.rl_have_expired) {
            tvUnused.setTextColor(getResources().getColor(R.color.gray_9));
            ivUnused.setVisibility(View.GONE);
            tvUsed.setTextColor(getResources().getColor(R.color.gray_9));
            ivUsed.setVisibility(View.GONE);
            tvExpired.setTextColor(getResources().getColor(R.color.gray_3));
            ivExpired.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(2);
        } else if (view.getId() == R.id.iv_title_back) {//返回按钮
            finish();
        } else if (view.getId() == R.id.iv_title_bar_right) {//显示规则说明
            showRulePopup();
        }
    }

    /**
     * Opens the rule layout at the bottom in a CustomPopupWindow. The create listener receives the
     * window and its view and wires up the close icon.
     */
    private void showRulePopup() {
        CustomPopupWindow.builder(this)
                .gravity(CustomPopupWindow.POSITION_BOTTOM)
                .height(-1)
                .width(-1)
                .layout(R.layout.mine_coupon_rule_dialog)
                .createListener((window, view) -> setupRuleCloseListener(window, view))
                .build()
                .show();
    }

    private static void setupRuleCloseListener(CustomPopupWindow window, View view) {
        // The close icon is looked up in the popup's own view, not in the activity, and clicking
        // it dismisses that window.
        view.findViewById(R.id.iv_rule_close).setOnClickListener(view1 -> dismissRulePopup(window, view1));
    }

    private static void dismissRulePopup(CustomPopupWindow window, View view) {
        window.dismiss();
    }

    /**
     * Serves the three coupon pages through the lazy getters. getCount is fixed at 3, matching the
     * three branches in getItem.
     */
    private class EditInvoiceAdapter extends FragmentPagerAdapter {
        EditInvoiceAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position == 0) {
                fragment = getUnusedFragment();
            } else if (position == 1) {
                fragment = getUsedFragment();
            } else if (position == 2) {
                fragment = getExpiredFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
