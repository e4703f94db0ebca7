/*
 * Holds the shop name and shop icon views of an order-confirmation shop row. Both are found once
 * at construction, and the adapter fills them through the getters.
 */
package com.braderex.app.mall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.mall.R;

public class ConfirmOrderShopItemHolder extends RecyclerView.ViewHolder {
    private TextView tvShopName;
    private ImageView ivShopIcon;

    /**
     * The casts must match the layout's classes, and an absent id leaves its field null.
     */
    public ConfirmOrderShopItemHolder(View view) {
        super(view);
        tvShopName= (TextView) view.findViewById(R.id.tv_shop_name);
        ivShopIcon= (ImageView) view.findViewById(R.id.iv_shop_icon);
    }

    public ConfirmOrderShopItemHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.confirm_order_shop_item, parent, false));
    }

    public TextView getTvShopName() {
        return tvShopName;
    }

    public ImageView getIvShopIcon() {
        return ivShopIcon;
    }
}
