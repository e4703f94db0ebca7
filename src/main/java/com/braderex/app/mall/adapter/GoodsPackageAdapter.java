/*
 * Shows each package component of a SKU as a "name :" label beside its quantity, reusing the
 * property item layout.
 */
package com.braderex.app.mall.adapter;

import android.content.Context;

import com.braderex.app.lib.common.module.mall.bean.GoodsDetailBean;
import com.braderex.app.mall.R;

public class GoodsPackageAdapter extends CommonAdapter<GoodsDetailBean.RpcSkuInfoDTOListBean.SkuPackageDTOListBean> {

    public GoodsPackageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_property_item;
    }

    @Override
    public void convert(ViewHolder holder, GoodsDetailBean.RpcSkuInfoDTOListBean.SkuPackageDTOListBean item, int position) {
        holder.setText(R.id.tv_name, item.getGoodsName() + " :");
        // The count is converted to text with String.valueOf before it is set.
        holder.setText(R.id.tv_value, String.valueOf(item.getNum()));
    }
}
