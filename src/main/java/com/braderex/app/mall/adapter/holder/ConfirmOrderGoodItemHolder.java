/*
 * Holds the views of one goods row on the order-confirmation list. They are two images, the name,
 * property, count, price and discount-type texts, and a LinearLayout for the value-added part. All
 * of them are found once, when the holder is built, so binding never searches the row again. The
 * adapter fills them through the getters.
 */
package com.braderex.app.mall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.mall.R;

public class ConfirmOrderGoodItemHolder extends RecyclerView.ViewHolder {
    private ImageView ivGoodsIcon;
    private ImageView ivShopActivityIcon;
    private TextView tvGoodName;
    private TextView tvProperty;
    private TextView tvNum;
    private TextView tvPrice;
    private TextView tvDiscountType;
    private LinearLayout llAddValue;

    /**
     * Each view is looked up once by id, and each cast has to fit the class in
     * confirm_order_good_item. An id missing from the layout leaves its field null.
     */
    public ConfirmOrderGoodItemHolder(View view) {
        super(view);
        ivGoodsIcon = (ImageView) view.findViewById(R.id.iv_goods_icon);
        ivShopActivityIcon = (ImageView) view.findViewById(R.id.iv_shop_activity_icon);
        tvGoodName = (TextView) view.findViewById(R.id.tv_good_name);
        tvProperty = (TextView) view.findViewById(R.id.tv_property);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvDiscountType = (TextView) view.findViewById(R.id.tv_discount_type);
        // This field is typed as a LinearLayout, so the container in the layout must be one.
        // Children can then be added to it or removed from it directly.
        llAddValue = (LinearLayout) view.findViewById(R.id.ll_add_value);
    }

    /**
     * Inflates confirm_order_good_item with attachToRoot false, so RecyclerView adds the row
     * itself.
     */
    public ConfirmOrderGoodItemHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.confirm_order_good_item, parent, false));
    }

    public ImageView getIvGoodsIcon() {
        return ivGoodsIcon;
    }

    public ImageView getIvShopActivityIcon() {
        return ivShopActivityIcon;
    }

    public TextView getTvGoodName() {
        return tvGoodName;
    }

    public TextView getTvProperty() {
        return tvProperty;
    }

    public TextView getTvNum() {
        return tvNum;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public TextView getTvDiscountType() {
        return tvDiscountType;
    }

    public LinearLayout getLlAddValue() {
        return llAddValue;
    }
}
