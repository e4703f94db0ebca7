/*
 * Shows function entries in a horizontal two-row grid, with a seek bar used as a scroll indicator.
 * Each bind builds a new adapter and replaces the scroll listeners, so the bar tracks only the
 * current list.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.HomeFunctionAdapter;

import java.util.List;

public class HomeFunctionStub extends BaseHomeStub<List<NewHomeBean.APPA10082Bean.AdsBean>> {

    public HomeFunctionStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(List<NewHomeBean.APPA10082Bean.AdsBean> bean) {

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_home_function);
        final SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar_function);
        seekBar.setPadding(0, 0, 0, 0);

        // The list must be non-null. More than 8 entries shows the bar. INVISIBLE, unlike GONE,
        // keeps the bar's space so the layout height does not change.
        if (bean.size() > 8) {
            seekBar.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.INVISIBLE);
        }

        HomeFunctionAdapter quickAccessAdapter = new HomeFunctionAdapter(context, bean);

        // Two rows filled column by column: items 0 and 1 share the first column, items 2 and 3
        // the second, and so on.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));

        recyclerView.setAdapter(quickAccessAdapter);

        // keep the seek bar in sync with the horizontal scroll position
        recyclerView.clearOnScrollListeners();
        // The listeners were cleared first, so rebinding the same RecyclerView does not stack a
        // second listener on top of the old one.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                final int computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent();
                final int computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();

                // The bar's maximum is the scrollable distance. For example, range 2000 and extent
                // 800 give a max of 1200, so an offset from 0 to 1200 maps straight onto progress.
                seekBar.setMax(computeHorizontalScrollRange - computeHorizontalScrollExtent);

                final int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                seekBar.setProgress(computeHorizontalScrollOffset);
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
            }
        });


    }


}
