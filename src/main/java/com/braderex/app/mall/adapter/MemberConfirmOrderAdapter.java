/*
 * Lists the SKUs of a member order for confirmation through the CommonAdapter base, which inflates
 * order_list_child_item and calls convert for each row. Every row shows the same quantity, which
 * is fixed when the adapter is constructed.
 */
package com.braderex.app.mall.adapter;

import android.content.Context;

import com.braderex.app.lib.common.module.mall.bean.MemberConfirmOrderBean;
import com.braderex.app.mall.R;

public class MemberConfirmOrderAdapter extends CommonAdapter<MemberConfirmOrderBean.SkusBean> {

    /**
     * One shared count applied to every SKU row; it cannot be changed after construction.
     */
    private int quantity;

    public MemberConfirmOrderAdapter(Context context, int quantity) {
        super(context);
        this.quantity = quantity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_child_item;
    }

    @Override
    public void convert(ViewHolder holder, MemberConfirmOrderBean.SkusBean data, int position) {
        holder.setImageUrl(R.id.iv_product_icon, data.getIcon());
        holder.setText(R.id.tv_product_name, data.getName());
        // The price comes from getRpcSkuInfoDTOList() and is shown after a yuan sign without
        // PriceUtil formatting.
        holder.setText(R.id.tv_product_price, "¥" + data.getRpcSkuInfoDTOList().getPrice());
        holder.setText(R.id.tv_order_num, "x " + quantity);
    }
}
