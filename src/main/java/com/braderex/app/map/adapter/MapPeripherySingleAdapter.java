/*
 * Binds each AroundCategoryBean in the periphery category grid to a title and an icon loaded
 * through Glide.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.map.bean.AroundCategoryBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class MapPeripherySingleAdapter extends CommonAdapter<AroundCategoryBean> {
    public MapPeripherySingleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_map_periphery_single_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, AroundCategoryBean baseBean, int position) {
        viewHolder.setText(R.id.tv_map_periphery_single_item_title, baseBean.getText());
        ImageView ivIcon = viewHolder.getView(R.id.iv_map_periphery_single_item_icon);
        // The icon URL is a fixed host prefix plus getImgUrl; the same company drawable is shown
        // while loading and when the load fails.
        Glide.with(mContext)
                .load("http://img7.example/" + baseBean.getImgUrl())
                .placeholder(R.mipmap.map_periphery_company)
                .error(R.mipmap.map_periphery_company)
                .into(ivIcon);
    }
}
