/*
 * Binds the tools module: a title, a list of the module's ads, and a SeekBar that mirrors the
 * list's horizontal scroll position. The bar shows only when there are more than four ads. A
 * scroll listener recomputes the bar's maximum and progress on every scroll event.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.HomeToolsAdapter;

public class HomeToolsStub extends BaseHomeStub<NewHomeBean.APPA10088Bean> {

    public HomeToolsStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(NewHomeBean.APPA10088Bean data) {
        TextView title = (TextView) view.findViewById(R.id.text_home_tool_title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_home_tool);
        final SeekBar seekBarTool = (SeekBar) view.findViewById(R.id.seekBar_tool);

        // 去掉控件的 padding
        seekBarTool.setPadding(0, 0, 0, 0);

        // Five or more ads show the bar. Four or fewer make it INVISIBLE, which, unlike GONE,
        // keeps its space in the layout.
        if (data.getAds().size() > 4) {
            seekBarTool.setVisibility(View.VISIBLE);
        } else {
            seekBarTool.setVisibility(View.INVISIBLE);
        }
        title.setText(data.getName() == null ? "" : data.getName());

        HomeToolsAdapter homeToolsAdapter = new HomeToolsAdapter(context, data.getAds());

        homeToolsAdapter.openLoadAnimation(1);

        setupLinearLayout(recyclerView, homeToolsAdapter);

        // 滚动时让进度条跟随横向滚动位置
        recyclerView.clearOnScrollListeners();
        // Earlier listeners are cleared just above, so binding again leaves only one listener
        // driving the bar.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);
                // The bar's maximum is the scrollable distance, range minus extent. With a range
                // of 1000 and an extent of 400 the maximum is 600, and an offset of 300 puts the
                // thumb halfway.
                int extent = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();
                seekBarTool.setMax(range - extent);
                int offset = recyclerView.computeHorizontalScrollOffset();
                seekBarTool.setProgress(offset);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }
}
