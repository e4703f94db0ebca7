/*
 * Shows a grid of BodyBean items and opens the screen named by an item's action when that item is
 * tapped. The list must be supplied through setList before the view is built, because init hands
 * the current list to the adapter. A tap first reports its arguments to MobileDispatcher and then
 * passes the activity and the item's action to RedirectActivityEntry.
 */
package com.braderex.app.act.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.BodyBean;
import com.braderex.app.R;
import com.braderex.app.act.adapter.ChannelItemOneAdapter;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TrademarkLandItemFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Shared by the adapter and the click handler. A null here reaches the adapter in init and
     * fails the lookup in onItemClick.
     */
    private List<BodyBean> data;

    /**
     * Must run before init, since init passes this reference to the adapter.
     */
    public void setList(List<BodyBean> data) {
        this.data = data;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.trademarkland_item_three_fg;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // The root view comes from the layout id returned by getLayoutId.
        GridView mGridView = (GridView) getRootView().findViewById(R.id.trademark_gridview_fg);
        // The adapter and the click handler use the same list, so a tapped position indexes the
        // item that was drawn there.
        ChannelItemOneAdapter adapter = new ChannelItemOneAdapter(getActivity(), data);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);

    }

    /**
     * 创建fragment实例
     */
    public static Fragment newInstance() {
        TrademarkLandItemFragment frgment = null;
        if (frgment == null) {
            frgment = new TrademarkLandItemFragment();
            Bundle args = new Bundle();
            frgment.setArguments(args);
        }

        return frgment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The four callback arguments are boxed into a list, in parameter order, for the
        // monitoring call.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/TrademarkLandItemFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // The position comes from the same list the adapter shows. For example, tapping the third
        // cell opens data.get(2).action.
        RedirectActivityEntry.toActivity(getActivity(), data.get(position).action);
    }
}
