/*
 * Shows each goods property as a "name :" label beside its value, using the same two-text layout
 * as the package list.
 */
package com.braderex.app.mall.adapter;

import android.content.Context;

import com.braderex.app.lib.common.module.mall.bean.GoodsDetailBean;
import com.braderex.app.mall.R;

public class GoodsPropertyAdapter extends CommonAdapter<GoodsDetailBean.RpcGoodsPropertyListBean> {

    public GoodsPropertyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_property_item;
    }

    @Override
    public void convert(ViewHolder holder, GoodsDetailBean.RpcGoodsPropertyListBean item, int position) {
        holder.setText(R.id.tv_name, item.getName() + " :");
        holder.setText(R.id.tv_value, item.getValue());
    }
}
