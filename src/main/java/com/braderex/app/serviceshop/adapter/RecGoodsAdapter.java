/*
 * Binds recommended products to rows showing the name, a yuan-prefixed price and a picture loaded
 * with Glide.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.serviceshop.bean.ConAndReBean;
import com.braderex.app.view.BraderexImageView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class RecGoodsAdapter extends CommonAdapter<ConAndReBean.DataBean.ProductBean> {
    public RecGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goodslist;
    }

    @Override
    public void convert(ViewHolder holder, ConAndReBean.DataBean.ProductBean model, int position) {
        holder.setText(R.id.item_goodslist_name,model.getName());
        holder.setText(R.id.item_goodslist_price,"￥"+model.getPrice());
        BraderexImageView iv = holder.getView(R.id.item_goodslist_pic);
        // Glide ties the request to mContext's lifecycle and loads asynchronously; starting a load
        // into a recycled view replaces any request still pending for that view.
        Glide.with(mContext)
                .load(model.getImg())
                .error(R.mipmap.default_icon_48)//错误占位图
                .into(iv);
    }

}
