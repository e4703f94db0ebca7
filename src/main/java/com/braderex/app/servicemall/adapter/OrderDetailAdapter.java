/*
 * Fills rows of the order_list_child_item layout with one order-detail goods entry each: picture,
 * name, count written as "x n", and price prefixed with ¥. The price is printed as the bean
 * returns it, without the two-place rounding that OrderAdapter applies to the same layout.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.OrderDetailBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class OrderDetailAdapter extends CommonAdapter<OrderDetailBean.DataBean.OrderDetailGoodsListBean> {

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_child_item;
    }

    @Override
    public void convert(ViewHolder holder, OrderDetailBean.DataBean.OrderDetailGoodsListBean model, int position) {
        holder.setImageByUrl(R.id.iv_product_icon, model.getGoodsPic());
        holder.setText(R.id.tv_product_name, model.getGoodsName());
        holder.setText(R.id.tv_product_price, "¥" + model.getGoodsPrice());
        holder.setText(R.id.tv_order_num, "x " + model.getCount());
    }
}
