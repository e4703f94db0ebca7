/*
 * Holds the image, name and price views of one row in the goods list. They are found once in the
 * view constructor, and the adapter fills them through the getters.
 */
package com.braderex.app.mall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.mall.R;

public class MallGoodsListHolder extends RecyclerView.ViewHolder {

    private ImageView ivGoodsPic;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;

    /**
     * The ids carry the item_goodslist_ prefix of their layout. Each cast must fit that layout,
     * and a missing id leaves its field null.
     */
    public MallGoodsListHolder(View view) {
        super(view);
        ivGoodsPic = (ImageView) view.findViewById(R.id.item_goodslist_pic);
        tvGoodsName = (TextView) view.findViewById(R.id.item_goodslist_name);
        tvGoodsPrice = (TextView) view.findViewById(R.id.item_goodslist_price);

    }

    /**
     * Inflates item_goodslist with attachToRoot false, then binds it through the view constructor.
     */
    public MallGoodsListHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_goodslist, parent, false));
    }

    public ImageView getIvGoodsPic() {
        return ivGoodsPic;
    }

    public TextView getTvGoodsName() {
        return tvGoodsName;
    }

    public TextView getTvGoodsPrice() {
        return tvGoodsPrice;
    }
}
