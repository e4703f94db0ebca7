/*
 * Inflates the commodity sample row layout once for each item and binds nothing from the model, so
 * every row looks the same.
 */
package com.braderex.app.map.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

/**
 * Description : 商标购买页-商品样例
 */
public class TrademarkCommodityAdapter extends CommonAdapter<BaseBean> {
    public TrademarkCommodityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tradmark_commodity_item;
    }

    /**
     * Left empty, so rows show the layout exactly as inflated and the model is ignored.
     */
    @Override
    public void convert(ViewHolder holder, BaseBean model, int position) {

    }
}
