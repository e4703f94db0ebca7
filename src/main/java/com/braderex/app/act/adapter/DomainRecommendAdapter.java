/*
 * Binds recommended domain Product rows with name, type name, a formatted price and a strip color
 * picked by position. Nothing here is clickable.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;

import java.text.NumberFormat;

/**
 * 域名推荐
 */

public class DomainRecommendAdapter extends AbsAdapter<Product> {
    private TextView textView_address;
    private TextView textView_name;
    private TextView textView_price;
    private View view;
    private Resources resources;
    public DomainRecommendAdapter(Context context) {
        super(context, R.layout.domain_recommend_item);
    }

    @Override
    public void bindDatas(AbsAdapter<Product>.ViewHolder viewHolder, final Product data, Context context, int position) {
        textView_address = viewHolder.getView(R.id.domain_recommend_tv_address);
        textView_address.setText(data.getProductName());
        textView_name = viewHolder.getView(R.id.domain_recommend_tv_name);
        textView_name.setText(data.getTypeName());
        textView_price = viewHolder.getView(R.id.domain_recommend_tv_price);
        // A price of exactly 0.0 shows the negotiable-price text instead of a number.
        double price = data.getPrice();
        if(price == 0.0){
            textView_price.setText("价格面议");
        }else{
            // The default-locale NumberFormat with grouping off prints no thousands separators and
            // at most three decimals, e.g. 12345.5 gives "12345.5" and 1.23456 gives "1.235".
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            textView_price.setText("￥" + nf.format(price));
        }
        view = viewHolder.getView(R.id.domain_list_color);
        resources = context.getResources();
        TypedArray typedArray = resources.obtainTypedArray(R.array.technologyListColor);
        // Colors repeat every six rows from technologyListColor, e.g. position 8 uses entry 2.
        view.setBackgroundColor(Color.parseColor(typedArray.getString(position % 6)));
        typedArray.recycle();

    }
}
