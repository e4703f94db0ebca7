/*
 * Binds each MapTabBean to a tab row that shows its title. The bean's selected flag colours the
 * title and the bar under it: orange for the selected tab, and dark gray text on a white bar for
 * the others.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.map.bean.MapTabBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

/**
 * Description : 地图相关的适配器
 */

public class MapTabAdapter extends CommonAdapter<MapTabBean> {

    public MapTabAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_map_tab_item;
    }

    @Override
    public void convert(ViewHolder holder, MapTabBean model, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_map_tab_item_title);
        View viewBg = holder.getView(R.id.view_map_tab_item_bg);
        tvTitle.setText(model.getTabTitles());
        // Both branches set both colours, because recycled rows would otherwise keep the highlight
        // of a tab bound earlier.
        if (model.isSelect()) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            viewBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange));
        }
        else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray_33));
            viewBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
