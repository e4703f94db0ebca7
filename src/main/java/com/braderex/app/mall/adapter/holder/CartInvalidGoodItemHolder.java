/*
 * Holds the views of a cart row for goods that can no longer be bought: image, name, property,
 * price and a find-same text, plus the root view. They are found once in the view constructor, and
 * the adapter reaches them through the getters.
 */
package com.braderex.app.mall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.mall.R;

public class CartInvalidGoodItemHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private ImageView ivGoodsIcon;
    private TextView tvGoodName;
    private TextView tvProperty;
    private TextView tvPrice;
    private TextView tvFindSame;

    public View getRootView() {
        return rootView;
    }

    /**
     * Each view is found once by id, and each cast must fit the layout's class. An absent id
     * leaves its field null.
     */
    public CartInvalidGoodItemHolder(View view) {
        super(view);
        this.rootView = view;
        ivGoodsIcon = (ImageView) view.findViewById(R.id.iv_goods_icon);
        tvGoodName = (TextView) view.findViewById(R.id.tv_good_name);
        tvProperty = (TextView) view.findViewById(R.id.tv_property);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvFindSame = (TextView) view.findViewById(R.id.tv_find_same);
    }

    /**
     * Inflates shop_cart_invalid_goods_item without attaching it, then delegates to the view
     * constructor.
     */
    public CartInvalidGoodItemHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.shop_cart_invalid_goods_item, parent, false));
    }

    public ImageView getIvGoodsIcon() {
        return ivGoodsIcon;
    }

    public TextView getTvGoodName() {
        return tvGoodName;
    }

    public TextView getTvProperty() {
        return tvProperty;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public TextView getTvFindSame() {
        return tvFindSame;
    }
}
