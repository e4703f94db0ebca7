/*
 * Shows shop resources as a single horizontal row in a grid and opens each entry's action when it
 * is tapped. newInstance stores the list in the fragment arguments under "hotShop", and init reads
 * it back. init then sizes the grid so every item fits in one row, attaches the adapter and wires
 * clicks. The click handler reads the same shopList field by position.
 */
package com.braderex.app.home.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.home.adapter.SelectResoutcesItemAdapter;
import com.braderex.app.home.bean.NewHomeInformationBean;
import com.braderex.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectResourcesFragment extends BaseFragment{

    //选择资源的数据
    private ArrayList<NewHomeInformationBean.HotShopBean.ListBean> shopList;
    //选择资源
    private MyGridView select_resources_mygridview;
    private int NUM = 4;

    /**
     * Use this factory to create the fragment, since init reads "hotShop" from the arguments
     * without checking for them. The list is stored as a Serializable, so its items must be
     * serializable for the bundle to be saved.
     */
    public static SelectResourcesFragment newInstance(ArrayList<NewHomeInformationBean.HotShopBean.ListBean> list) {
        SelectResourcesFragment selectResourcesFragment = new SelectResourcesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hotShop", list);
        selectResourcesFragment.setArguments(bundle);
        return selectResourcesFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newset_selectresources_page;
    }

    @Override
    protected void init(LayoutInflater inflater) {

        View view = getRootView();

        // The cast is unchecked, and the value is whatever ArrayList was passed to newInstance,
        // which may be null.
        shopList = (ArrayList<NewHomeInformationBean.HotShopBean.ListBean>) getArguments().get("hotShop");

        //选择资源的初始化
        select_resources_mygridview = (MyGridView) view.findViewById(R.id.select_resources_mygridview);
        SelectResoutcesItemAdapter selectResoutcesItemAdapter = new SelectResoutcesItemAdapter(getActivity(), shopList);

        // Screen density converts the dp sizes below into pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //图片宽度
        final int itemWidth = (int) (90 * dm.density);
        //间隔
        final int horizontalSpacing = 5;
        //Gridview整个图片的宽度
        int gridviewWidth = (int) (selectResoutcesItemAdapter.getCount() * 94 * dm.density);

        // Each item gets 94 dp of grid width. For 3 items at density 2.0 the grid is 3*94*2 = 564
        // px wide and each column is 90*2 = 180 px, while the spacing of 5 is given to
        // setHorizontalSpacing in pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        select_resources_mygridview.setLayoutParams(params);
        select_resources_mygridview.setColumnWidth(itemWidth);
        select_resources_mygridview.setHorizontalSpacing(horizontalSpacing);
        // NO_STRETCH keeps columns at the set width instead of spreading them across the grid, and
        // one column per item keeps all items in one row.
        select_resources_mygridview.setStretchMode(GridView.NO_STRETCH);
        select_resources_mygridview.setNumColumns(selectResoutcesItemAdapter.getCount());
        select_resources_mygridview.setAdapter(selectResoutcesItemAdapter);
        initClick();

    }
    /**
     * 监听事件
     */
    private void initClick() {
        // With no list there is nothing to redirect to, so no listener is set and taps do nothing.
        if (shopList != null) {
            select_resources_mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    // Passes the listener's arguments and the method signature to MobileDispatcher
                    // before the handler does its own work.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/SelectResourcesFragment$1",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    //友盟统计
                    CommonUtil.saveUMPoint(getContext(), "R_sotre_IP");

                    // The tapped position indexes shopList directly, so the grid's item order must
                    // match the list order. The item's action decides which screen opens.
                    RedirectActivityEntry.toActivity(getActivity(), shopList.get(position).getAction());

                }
            });
        }
    }

}
