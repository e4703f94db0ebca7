/*
 * Holds the two price texts of an order-confirmation price row. Both are found once at
 * construction and returned by the getters for the adapter to set.
 */
package com.braderex.app.mall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.app.mall.R;

public class ConfirmOrderPriceItemHolder extends RecyclerView.ViewHolder {
    private TextView tvConfirmOrderItemPrice;
    private TextView tvDiscountsPrice;

    /**
     * A missing id leaves its field null, and a view of another class makes the cast throw.
     */
    public ConfirmOrderPriceItemHolder(View view) {
        super(view);
        tvConfirmOrderItemPrice = (TextView) view.findViewById(R.id.tv_confirm_order_item_price);
        tvDiscountsPrice = (TextView) view.findViewById(R.id.tv_discounts_price);
    }

    /**
     * Inflates confirm_order_price_item without attaching it to the parent.
     */
    public ConfirmOrderPriceItemHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.confirm_order_price_item, parent, false));
    }

    public TextView getTvDiscountsPrice() {
        return tvDiscountsPrice;
    }

    public TextView getTvConfirmOrderItemPrice() {
        return tvConfirmOrderItemPrice;
    }
}
