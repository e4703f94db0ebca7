/*
 * Shows a list of channel entries in a grid and opens an entry's action when it is tapped. The
 * list must be handed in through setItems before the view is built, because initView passes it to
 * the grid adapter and onItemClick indexes into it.
 */
package com.braderex.app.module.main.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.main.bean.ChannelBean;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.ChannelItemOneAdapter;

import java.util.List;

public class ChannelItemFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    private List<ChannelBean.PageConfInfoBean.BodyBean.BodyChileBean> items;

    public void setItems(List<ChannelBean.PageConfInfoBean.BodyBean.BodyChileBean> items) {
        this.items = items;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_channel_gv;
    }

    @Override
    protected void initView(View root) {
        GridView gridView = (GridView) root.findViewById(R.id.item_gv);
        gridView.setAdapter(new ChannelItemOneAdapter(getActivity(), items));
        gridView.setOnItemClickListener(this);
    }

    /**
     * Returns a new fragment with an empty arguments bundle; it loads nothing and sets no items,
     * so the caller still has to call setItems.
     */
    public static ChannelItemFragment loadIfVisible() {
        ChannelItemFragment channelItemFragment = new ChannelItemFragment();
        channelItemFragment.setArguments(new Bundle());
        return channelItemFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped grid position is used directly as an index into items, so it matches the
        // right entry only while the adapter shows that same list in the same order.
        RedirectActivityEntry.redirect(getActivity(),items.get(position).getAction());
    }
}
