/*
 * Binds the many child views of a cart goods row once, at construction, so the adapter never has
 * to search the row again while it binds. The fields are a checkbox, the goods image and badges,
 * name, property, count and price texts, the value-added-service containers, two RelativeLayout
 * sections, and the minus, add, count, delete, category, SKU and added-price controls. The
 * inflating constructor hands the new view to the view constructor, which sets every field. The
 * getters return the live views, so the adapter both fills them and attaches listeners through
 * them.
 */
package com.braderex.app.mall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.app.mall.R;

public class CartGoodsItemHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private CheckBox cbShopCartAll;
    private ImageView ivGoodsIcon;
    private ImageView ivGift;
    private ImageView ivMoreDiscount;
    private TextView tvGoodName;
    private TextView tvProperty;
    private TextView tvGoodsNum;
    private TextView tvPrice;
    private TextView tvOriginalPrice;
    private LinearLayout llNoValueAddedServices;
    private LinearLayout llAddValue;
    /**
     * Despite its "ll" prefix this field is a RelativeLayout. The cast in the constructor has to
     * follow the layout's real class, not the prefix.
     */
    private RelativeLayout llValueAddedServices;
    /**
     * rlNormal and rlEdit are two separate sections of the row. The holder does not switch between
     * them; it only exposes both.
     */
    private RelativeLayout rlNormal;
    private RelativeLayout rlEdit;
    private ImageView ivMinus;
    private ImageView ivAdd;
    private TextView tvBuyNumber;
    private TextView tvDelete;
    private TextView tvCategoryName;
    private TextView tvSkuName;
    private TextView tvAddPrice;

    public View getRootView() {
        return rootView;
    }

    /**
     * Every cast must match the class declared for that id in the layout, or the constructor
     * throws a ClassCastException. An id missing from the layout leaves its field null, and the
     * getter then returns null.
     */
    public CartGoodsItemHolder(View view) {
        super(view);
        this.rootView = view;
        cbShopCartAll = (CheckBox) view.findViewById(R.id.cb_shop_cart_all);
        ivGoodsIcon = (ImageView) view.findViewById(R.id.iv_goods_icon);
        ivGift = (ImageView) view.findViewById(R.id.iv_gift);
        ivMoreDiscount = (ImageView) view.findViewById(R.id.iv_more_discount);
        tvGoodName = (TextView) view.findViewById(R.id.tv_good_name);
        tvProperty = (TextView) view.findViewById(R.id.tv_property);
        // The goods count view uses the id goods_num, which has no "tv_" prefix like the other
        // text ids.
        tvGoodsNum = (TextView) view.findViewById(R.id.goods_num);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvOriginalPrice = (TextView) view.findViewById(R.id.tv_original_price);
        llNoValueAddedServices = (LinearLayout) view.findViewById(R.id.ll_no_value_added_services);
        llAddValue = (LinearLayout) view.findViewById(R.id.ll_add_value);
        llValueAddedServices = (RelativeLayout) view.findViewById(R.id.ll_value_added_services);
        rlNormal = (RelativeLayout) view.findViewById(R.id.rl_normal);
        rlEdit = (RelativeLayout) view.findViewById(R.id.rl_edit);
        ivMinus = (ImageView) view.findViewById(R.id.iv_minus);
        ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        tvBuyNumber = (TextView) view.findViewById(R.id.tv_buy_number);
        tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        // The field is bound to the id tv_category_ame. Search for that exact id when editing the
        // layout, not for the getter's name.
        tvCategoryName = (TextView) view.findViewById(R.id.tv_category_ame);
        tvSkuName = (TextView) view.findViewById(R.id.tv_sku_name);
        tvAddPrice = (TextView) view.findViewById(R.id.tv_add_price);
    }

    /**
     * Inflates shop_cart_shopgoods_item with attachToRoot false, leaving RecyclerView to attach
     * the row.
     */
    public CartGoodsItemHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.shop_cart_shopgoods_item, parent, false));
    }

    public CheckBox getCbShopCartAll() {
        return cbShopCartAll;
    }

    public ImageView getIvGoodsIcon() {
        return ivGoodsIcon;
    }

    public ImageView getIvGift() {
        return ivGift;
    }

    public ImageView getIvMoreDiscount() {
        return ivMoreDiscount;
    }

    public TextView getTvGoodName() {
        return tvGoodName;
    }

    public TextView getTvProperty() {
        return tvProperty;
    }

    public TextView getTvGoodsNum() {
        return tvGoodsNum;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public TextView getTvOriginalPrice() {
        return tvOriginalPrice;
    }

    public LinearLayout getLlNoValueAddedServices() {
        return llNoValueAddedServices;
    }

    public LinearLayout getLlAddValue() {
        return llAddValue;
    }

    public RelativeLayout getLlValueAddedServices() {
        return llValueAddedServices;
    }

    public RelativeLayout getRlNormal() {
        return rlNormal;
    }

    public RelativeLayout getRlEdit() {
        return rlEdit;
    }

    public ImageView getIvMinus() {
        return ivMinus;
    }

    public ImageView getIvAdd() {
        return ivAdd;
    }

    public TextView getTvBuyNumber() {
        return tvBuyNumber;
    }

    public TextView getTvDelete() {
        return tvDelete;
    }

    public TextView getTvCategoryName() {
        return tvCategoryName;
    }

    public TextView getTvSkuName() {
        return tvSkuName;
    }

    public TextView getTvAddPrice() {
        return tvAddPrice;
    }

}
