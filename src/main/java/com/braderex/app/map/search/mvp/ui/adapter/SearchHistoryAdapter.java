/*
 * Binds each search-history string to an item_search_history row, with the final row in the
 * adapter's data styled differently from the others.
 */
package com.braderex.app.map.search.mvp.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.map.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.item_search_history,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tvHistory =  helper.getView(R.id.tv_search_history);
        // The last position in mData gets no icon and centred text, and every other row shows the
        // icon with left-aligned text. Both branches set both properties because a recycled holder
        // keeps whatever its previous binding left.
        if (position == mData.size() -1){
            iv_icon.setVisibility(View.GONE);
            tvHistory.setGravity(Gravity.CENTER);
        } else {
            iv_icon.setVisibility(View.VISIBLE);
            tvHistory.setGravity(Gravity.LEFT);
        }
        tvHistory.setText(item);
    }
}
