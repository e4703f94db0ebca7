/*
 * Shows products as rows with a first image, name, type name and price, and shows a
 * negotiable-price label when the price is zero.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

import java.text.NumberFormat;

public class PatentDealAdapter extends AbsAdapter<Product> {

    public PatentDealAdapter(Context context) {
        super(context, R.layout.patent_deal_item);
    }

    @Override
    public void bindDatas(final ViewHolder viewHolder, Product data, final Context context, int position) {

        ImageView iv = (ImageView) viewHolder.getView(R.id.patentDeal_iv_item);
        TextView textView_name = (TextView) viewHolder.getView(R.id.patent_trade_name);
        TextView textView_content = (TextView) viewHolder.getView(R.id.patent_trade_content);
        TextView textView_price = (TextView) viewHolder.getView(R.id.patent_trade_price);

        // A null product leaves the row's views as the layout or a recycled view left them.
        if (data != null){
            // Takes the first image URL, so a product needs a non-empty image list.
            LoadImageUtils.loadImageByReassembly(data.getImageUrls().get(0), iv);
            textView_name.setText(data.getProductName());
            textView_content.setText(data.getTypeName());
            if (data.getPrice() == 0){
                textView_price.setText("价格面议");
            }else {
                // Turns grouping off in the default-locale formatter, so 1234567 shows as ￥1234567
                // rather than with separators.
                NumberFormat nf = NumberFormat.getInstance();
                nf.setGroupingUsed(false);
                textView_price.setText("￥" + nf.format(data.getPrice()));
            }

        }
    }
}
