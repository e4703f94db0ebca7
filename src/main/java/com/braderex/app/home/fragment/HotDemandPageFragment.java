/*
 * Shows one page of hot demands as a list and opens the detail screen for a tapped demand.
 * newInstance stores the list in the arguments as a Serializable. init reads it back, fills
 * HotDemandPageAdapter with it and then attaches the item listener. Taps that come within DELAY
 * milliseconds of the last accepted tap are dropped, using lastClickTime kept per fragment
 * instance.
 */
package com.braderex.app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.demandcentre.activity.DemandDetailActivity;
import com.braderex.app.home.adapter.HotDemandPageAdapter;
import com.braderex.app.home.bean.NewHomeHotRequestBean;
import com.braderex.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class HotDemandPageFragment extends BaseFragment {
    /**
     * 定义一个毫秒值开关常量
     */
    public static final int DELAY = 800;
    private ArrayList<NewHomeHotRequestBean.DataBean.DemandListBean> demandList;
    private MyListView hot_information_pager;
    /**
     * Starts at 0, so the first tap always passes the interval check in onItemClick.
     */
    private long lastClickTime = 0;

    public static HotDemandPageFragment newInstance(ArrayList<NewHomeHotRequestBean.DataBean.DemandListBean> arrayList) {
        HotDemandPageFragment hotDemandPageFragmentOne = new HotDemandPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hot_request_pageone", arrayList);
        hotDemandPageFragmentOne.setArguments(bundle);
        return hotDemandPageFragmentOne;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newset_hotdemand_page;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        View view = getRootView();
        // The list read back here is given to the adapter and is also indexed by the click
        // handler, so a tapped position maps to the demand shown in that row.
        demandList = (ArrayList<NewHomeHotRequestBean.DataBean.DemandListBean>) getArguments().get
                ("hot_request_pageone");

        hot_information_pager = (MyListView) view.findViewById(R.id.hot_information_pager);
        HotDemandPageAdapter hotDemandPageAdapter = new HotDemandPageAdapter(getActivity(),
                demandList);
        hot_information_pager.setAdapter(hotDemandPageAdapter);

        initClik();
    }

    /**
     * 执行了点击方法
     */
    private void initClik() {
        // With an empty list no listener is attached and taps do nothing. The list must be
        // non-null when this runs.
        if (demandList.size() != 0) {
            hot_information_pager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override

                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/HotDemandPageFragment$1",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // The listener hook and this UM point are recorded on every tap, including
                    // taps that the interval check later drops.
                    CommonUtil.saveUMPoint(getContext(), "Hot_demand_R_Click");
                    NewHomeHotRequestBean.DataBean.DemandListBean demandListBean = demandList.get
                            (position);
                    // 两次点击按钮之间的点击间隔不能少于DELAY毫秒
                    long curClickTime = System.currentTimeMillis();
                    // Example: a tap at 10,000 ms after an accepted one at 9,500 gives 500, which
                    // is not above 800, so it is ignored and lastClickTime stays 9,500. A tap at
                    // 10,400 gives 900 and opens the detail. A gap of exactly 800 is ignored.
                    if (curClickTime - lastClickTime > DELAY) {
                        // 超过预期的间隔时间， 这里处理点击事件
                        lastClickTime = curClickTime;
                        Intent intent = new Intent(getActivity(), DemandDetailActivity.class);
                        //点击传值  传将项目传过去
                        intent.putExtra("demandId", demandListBean.getDemandId());
                        getActivity().startActivity(intent);
                    }
                }

            });
        }
    }
}
