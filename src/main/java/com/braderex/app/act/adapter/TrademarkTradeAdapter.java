/*
 * Binds trademark trade products into image-only rows, showing the first image URL of each
 * Product.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 商标交易
 */
public class TrademarkTradeAdapter extends AbsAdapter<Product> {
    public TrademarkTradeAdapter(Context context) {
        super(context, R.layout.trademark_trade_item);
    }

    @Override
    public void bindDatas(ViewHolder curHolder, Product page, Context context, int position) {
        ImageView image = curHolder.getView(R.id.trademark_deal_iv_item);
        // Each product needs at least one image URL, because only index 0 is read.
        LoadImageUtils.loadImageByReassembly(page.getImageUrls().get(0),image);
    }
}
