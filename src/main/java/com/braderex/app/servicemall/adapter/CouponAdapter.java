/*
 * Supplies the coupon row layout for a list of strings, but the rows get no data from their items.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class CouponAdapter extends CommonAdapter<String> {
    public CouponAdapter(Context c) {
        super(c);
    }

    @Override
    public int getLayoutId() {
        return R.layout.confirm_order_coupon_item;
    }

    /**
     * Left empty, so each row shows only what its layout itself defines.
     */
    @Override
    public void convert(ViewHolder holder, String model, int position) {
    }
}
