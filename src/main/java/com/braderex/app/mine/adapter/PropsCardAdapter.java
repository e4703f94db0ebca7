/*
 * Shows a list of BaseBean rows in one fixed item layout, binding no data into them.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

/**
 * 我的--道具卡--适配器
 */
public class PropsCardAdapter extends CommonAdapter<BaseBean> {

    public PropsCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_props_card_item;
    }

    /**
     * Leaves every row as inflated, whatever the bean holds.
     */
    @Override
    public void convert(ViewHolder holder, BaseBean model, int position) {

    }
}
