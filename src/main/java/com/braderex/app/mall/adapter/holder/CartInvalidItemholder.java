/*
 * Holds the single clear-invalid text view of a cart row. That view is found once, at
 * construction, and is exposed for the adapter to fill or to give a click listener.
 */
package com.braderex.app.mall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.app.mall.R;

public class CartInvalidItemholder extends RecyclerView.ViewHolder {
    private TextView tvClearInvalid;

    /**
     * An absent tv_clear_invalid id leaves the field null, and the getter returns null.
     */
    public CartInvalidItemholder(View view) {
        super(view);
        tvClearInvalid = (TextView) view.findViewById(R.id.tv_clear_invalid);
    }

    public CartInvalidItemholder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.shop_cart_invalid_item, parent, false));
    }

    public TextView getTvClearInvalid() {
        return tvClearInvalid;
    }

}
