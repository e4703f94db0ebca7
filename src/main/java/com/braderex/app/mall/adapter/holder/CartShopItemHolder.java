/*
 * Holds the views of a cart shop header row: name, icon, checkbox, shop container and divider.
 * They are found once in the view constructor, and the adapter changes them through the getters.
 */
package com.braderex.app.mall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.mall.R;

public class CartShopItemHolder extends RecyclerView.ViewHolder {
    private TextView tvShopName;
    private ImageView ivShopIcon;
    private CheckBox cbShopCartAll;
    private LinearLayout llShop;
    private View dividerView;

    /**
     * Each cast must match the layout's view class, and a missing id leaves its field null.
     */
    public CartShopItemHolder(View view) {
        super(view);
        tvShopName= (TextView) view.findViewById(R.id.tv_shop_name);
        ivShopIcon= (ImageView) view.findViewById(R.id.iv_shop_icon);
        cbShopCartAll= (CheckBox) view.findViewById(R.id.cb_shop_cart_all);
        llShop= (LinearLayout) view.findViewById(R.id.ll_shop);
        // The divider needs no cast because it is used only as a plain View.
        dividerView = view.findViewById(R.id.v_divider);
    }

    /**
     * Inflates shop_cart_shopname_item with attachToRoot false.
     */
    public CartShopItemHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.shop_cart_shopname_item, parent, false));
    }

    public TextView getTvShopName() {
        return tvShopName;
    }

    public ImageView getIvShopIcon() {
        return ivShopIcon;
    }

    public CheckBox getCbShopCartAll() {
        return cbShopCartAll;
    }

    public LinearLayout getLlShop() {
        return llShop;
    }

    public View getDividerView() {
        return dividerView;
    }
}
