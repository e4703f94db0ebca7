/*
 * Shows one category of the user's coupons in a list, or an empty-state panel when that category
 * has none. A factory packs the category code and a Serializable QueryMyAllCardBean into the
 * arguments. init reads both back, and initDate picks the matching list from the bean. It then
 * switches between the list and the empty view and attaches that category's adapter.
 */
package com.braderex.app.servicemall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.servicemall.adapter.MyCardNoUseAdapter;
import com.braderex.app.servicemall.adapter.MyCardOutTimeAdapter;
import com.braderex.app.servicemall.adapter.MyCardUseAdapter;
import com.braderex.app.servicemall.bean.QueryMyAllCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * title: 我的优惠券
 * describe:未使用,已使用,过期
 */

public class DiscountCouponFragment extends BaseFragment {

    /**
     * The list and the empty-state panel are shown one at a time by showDate and showNoDate.
     */
    @BindView(R.id.prlv_discount_coupon)
    ListView prlvDiscountCoupon;
    @BindView(R.id.ll_no_discount_coupon)
    LinearLayout llNoDiscountCoupon;

    private QueryMyAllCardBean allDate;
    private String myCardType;
    /**
     * Each adapter is created on the first non-empty load of its category; after that, initDate
     * only calls notifyDataSetChanged on it.
     */
    private MyCardNoUseAdapter noUseadapter = null;
    private MyCardUseAdapter useAdapter = null;
    private MyCardOutTimeAdapter outTimeAdapter = null;

    public DiscountCouponFragment() {
        // Required empty public constructor
    }

    /**
     * position is stored as the category code, not a list index; initDate acts only on "2", "3"
     * and "4".
     */
    public static DiscountCouponFragment getDiscountCouponFragment(String position, QueryMyAllCardBean allDateBean) {
        DiscountCouponFragment discountCouponFragment = new DiscountCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MyCardType", position);
        bundle.putSerializable("allDate",allDateBean);
        discountCouponFragment.setArguments(bundle);
        return discountCouponFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_coupon;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // The keys must match those written by getDiscountCouponFragment.
        myCardType = getArguments().getString("MyCardType");
        allDate = (QueryMyAllCardBean) getArguments().getSerializable("allDate");
        initDate();
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        // Code "2" selects noUseList, "3" useList and "4" endTimeList; any other code leaves both
        // views as the layout set them and attaches no adapter.
        if ("2".equals(myCardType)) {
            // A null or empty list shows the empty panel and returns before any adapter is
            // touched, so an adapter from an earlier non-empty load keeps its old rows.
            if (allDate.getData().getNoUseList() == null||allDate.getData().getNoUseList().size()==0) {
                showNoDate();
                return;
            } else {
                showDate();
            }
            List<QueryMyAllCardBean.DataBean.NoUseListBean>  noUseList = allDate.getData().getNoUseList();
            if (noUseadapter == null) {
                noUseadapter = new MyCardNoUseAdapter(getActivity(), (ArrayList) noUseList);
                prlvDiscountCoupon.setAdapter(noUseadapter);
            } else {
                noUseadapter.notifyDataSetChanged();
            }

        } else if ("3".equals(myCardType)) {
            if (allDate.getData().getUseList() == null||allDate.getData().getUseList().size()==0) {
                showNoDate();
                return;
            } else {
                showDate();
            }
            List<QueryMyAllCardBean.DataBean.UseListBean> useList = allDate.getData().getUseList();
            if (useAdapter == null) {
                useAdapter = new MyCardUseAdapter(getActivity(),(ArrayList) useList);
                prlvDiscountCoupon.setAdapter(useAdapter);
            } else {
                useAdapter.notifyDataSetChanged();
            }

        } else if ("4".equals(myCardType)) {
            if (allDate.getData().getEndTimeList() == null||allDate.getData().getEndTimeList().size()==0) {
                showNoDate();
                return;
            } else {
                showDate();
            }
            List<QueryMyAllCardBean.DataBean.EndTimeListBean> endTimeList = allDate.getData().getEndTimeList();
            if (outTimeAdapter == null) {
                outTimeAdapter = new MyCardOutTimeAdapter(getActivity(),(ArrayList) endTimeList);
                prlvDiscountCoupon.setAdapter(outTimeAdapter);
            } else {
                outTimeAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * showDate and showNoDate give the two views opposite visibility, using GONE rather than
     * INVISIBLE, so the hidden one takes no space.
     */
    private void showDate() {
        llNoDiscountCoupon.setVisibility(View.GONE);
        prlvDiscountCoupon.setVisibility(View.VISIBLE);
    }
    private void showNoDate() {
        llNoDiscountCoupon.setVisibility(View.VISIBLE);
        prlvDiscountCoupon.setVisibility(View.GONE);
    }
}
