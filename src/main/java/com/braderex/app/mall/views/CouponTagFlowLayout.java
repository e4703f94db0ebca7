/*
 * Fills the flow layout from a CouponTagAdapter. setAdapter registers this view as the adapter's
 * data listener and builds the tags at once, and every later data change rebuilds all tag views
 * from scratch in adapter order.
 */
package com.braderex.app.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.braderex.app.mall.adapter.CouponTagAdapter;

/**
 * Flow layout of coupon tags: one view a tag, made by the adapter, laid out again whenever the
 * adapter's data changes.
 */
public class CouponTagFlowLayout extends CouponFlowLayout implements CouponTagAdapter.OnDataChangedListener {

    private CouponTagAdapter adapter;

    public CouponTagFlowLayout(Context context) {
        super(context);
    }

    public CouponTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(CouponTagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onDataChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataChanged() {
        // Every child is removed first, so tag views are created anew on each change rather than
        // reused. This method reads adapter without a null check, so it must only run after
        // setAdapter.
        removeAllViews();
        for (int i = 0; i < adapter.getDataCount(); i++) {
            View tag = adapter.createView(this, i, adapter.getItem(i));
            addView(tag);
        }
    }
}
