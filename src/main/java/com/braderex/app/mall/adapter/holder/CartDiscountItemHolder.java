/*
 * Holds the three text views of a cart discount row, plus the row's root view. The views are found
 * once, in the constructor, and the adapter fills them through the getters.
 */
package com.braderex.app.mall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.app.mall.R;

public class CartDiscountItemHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private TextView tvDiscountType;
    private TextView tvDiscountDescription;
    private TextView tvSeeMore;

    /**
     * Each field is found once by id, and the cast must match the view's class in the layout. An
     * id that is missing from the layout leaves its field null.
     */
    public CartDiscountItemHolder(View view) {
        super(view);
        this.rootView = view;
        tvDiscountType = (TextView) view.findViewById(R.id.tv_discount_type);
        tvDiscountDescription = (TextView) view.findViewById(R.id.tv_discount_description);
        tvSeeMore = (TextView) view.findViewById(R.id.tv_see_more);
    }

    /**
     * Inflates shop_cart_shop_discount_item with attachToRoot false, then binds it through the
     * view constructor.
     */
    public CartDiscountItemHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.shop_cart_shop_discount_item, parent, false));
    }

    public TextView getTvDiscountType() {
        return tvDiscountType;
    }

    public TextView getTvDiscountDescription() {
        return tvDiscountDescription;
    }

    public TextView getTvSeeMore() {
        return tvSeeMore;
    }

    public View getRootView() {
        return rootView;
    }
}
