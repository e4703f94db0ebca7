/*
 * Fills each recommendation row from a GoodsBean, setting the name and price texts and loading the
 * goods picture with Glide.
 */
package com.braderex.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.model.GoodsBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class RecommendAdapter extends CommonAdapter<GoodsBean> {
    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recommend_item;
    }

    @Override
    public void convert(ViewHolder holder, GoodsBean model, int position) {
        holder.setText(R.id.tv_recomment_goods_name, model.getGoodName())
                .setText(R.id.tv_recomment_goods_price, model.getGoodPrice());

        ImageView goodsIcon = holder.getView(R.id.iv_recomment_goods_icon);

        // If the load fails, default_icon_48 is shown instead; fitCenter scales the picture to fit
        // inside the view and keeps its aspect ratio.
        Glide.with(mContext).load(model.getImageUrl())
                .error(R.mipmap.default_icon_48)
                .fitCenter().into(goodsIcon);
    }
}
