/*
 * Shows hot-shop categories as single text tabs, one selected at a time. Each tab's tag holds its
 * position. onClick ignores a tap on the current tab, otherwise records the new position, rebinds
 * all items so the highlight moves, and then calls the listener.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.module.main.R;

import java.util.List;

public class HotShopMenuAdapter extends BaseQuickAdapter<HomeData.HotShopBean, BaseViewHolder> implements View.OnClickListener{
    private Context context;
    /**
     * Begins at 0, so the first shop tab appears selected before any tap.
     */
    private int selectedPosition = 0;
    private OnMenuClickListener listener;

    public HotShopMenuAdapter(Context context, List<HomeData.HotShopBean> data) {
        super(R.layout.item_service_type_list, data);
        this.context = context;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.HotShopBean item, int position) {
        TextView textView_title = (TextView) helper.getView(R.id.tv_title);
        textView_title.setText(item.getName());
        // The position stored here is what onClick reads back to know which tab was tapped.
        textView_title.setTag(position);
        textView_title.setOnClickListener(this);
        // Selection is set on each bind, so a recycled view never keeps a stale highlight.
        if (selectedPosition == position) {
            textView_title.setSelected(true);
        } else {
            textView_title.setSelected(false);
        }
    }
    @Override
    public void onClick(View v) {
        int position = Integer.valueOf(v.getTag().toString());
        // Tapping the selected tab again neither rebinds nor calls the listener.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        // The full rebind runs after the new position is stored, so the tapped tab is the one
        // drawn as selected.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelect(selectedPosition);
        }
    }

    public interface OnMenuClickListener {
        void onSelect(int position);
    }
}
