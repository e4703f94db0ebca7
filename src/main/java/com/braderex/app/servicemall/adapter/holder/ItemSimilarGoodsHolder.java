/*
 * Caches the image, title and price views of one item_similar_goods row for a RecyclerView. The
 * inflating constructor builds the row and passes it to the view constructor, which looks each
 * view up once. The getters then let the binding code fill those views.
 */
package com.braderex.app.servicemall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;

public class ItemSimilarGoodsHolder extends RecyclerView.ViewHolder {
    private ImageView ivGoodsImg;

    private TextView tvGoodsTitle;

    private TextView tvGoodsPrice;

    public ItemSimilarGoodsHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_similar_goods, parent, false));
    }

    public ItemSimilarGoodsHolder(View view) {
        super(view);
        // Each cast assumes the view type used in the layout; a mismatch throws ClassCastException
        // here, not at bind time.
        ivGoodsImg = (ImageView) view.findViewById(R.id.iv_goods_img);
        tvGoodsTitle = (TextView) view.findViewById(R.id.tv_goods_title);
        tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
    }

    public TextView getTvGoodsTitle() {
        return tvGoodsTitle;
    }

    public TextView getTvGoodsPrice() {
        return tvGoodsPrice;
    }

    public ImageView getIvGoodsImg() {
        return ivGoodsImg;
    }
}
