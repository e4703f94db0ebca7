/*
 * Supplies rows for the recommended-item grid using the trademark commodity item layout.
 */
package com.braderex.app.shopcart.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.shopcart.model.RecommendModel;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class PaymentResultAdapter extends CommonAdapter<RecommendModel> {

    public PaymentResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tradmark_commodity_item;
    }

    /**
     * Binds nothing, so each row shows the layout's default content whatever the model holds.
     */
    @Override
    public void convert(ViewHolder holder, RecommendModel model, int position) {

    }
}
