/*
 * Fills order item rows on the confirm-order screen from SKU entries, taking the icon and name
 * from each entry.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.ConfirmOrderBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class ConfirmOrderAdapter extends CommonAdapter<ConfirmOrderBean.DataBean.SkusBean> {

    /**
     * A single quantity shared by all rows and shown on each as "x " followed by the number, so 3
     * becomes "x 3".
     */
    public int count;

    public ConfirmOrderAdapter(Context c,int count) {
        super(c);
        this.count = count;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_child_item;
    }

    @Override
    public void convert(ViewHolder holder, ConfirmOrderBean.DataBean.SkusBean model, int position) {
        holder.setImageByUrl(R.id.iv_product_icon,model.getIcon());
        holder.setText(R.id.tv_product_name,model.getName());
        holder.setText(R.id.tv_product_price,"\u00A5"+model);
        holder.setText(R.id.tv_order_num, "x "+count);
    }
}
