/*
 * Supplies layout_search_park_item as the row layout for GoodsListBean items; convert sets no
 * views, so each row shows the layout as inflated.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class ParkServiceAdapter extends CommonAdapter<GoodsListBean> {
    public ParkServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_park_item;
    }

    @Override
    public void convert(ViewHolder holder, GoodsListBean model, int position) {

    }
}
