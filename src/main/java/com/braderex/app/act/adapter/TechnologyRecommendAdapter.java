/*
 * Fills a technology row with a product's name, type name and price, plus a color strip picked
 * from a resource array by position.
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

public class TechnologyRecommendAdapter extends AbsAdapter<Product> {


    /**
     * These fields are reassigned on each bind and hold only the last bound row's views.
     */
    private View view;
    private TextView textView_name;
    private TextView textView_content;
    private TextView textView_price;
    private Resources resources;

    public TechnologyRecommendAdapter(Context context) {
        super(context, R.layout.tecknology_recomend_item);
    }

    @Override
    public void bindDatas(ViewHolder vHolder, Product data, final Context context, int position) {

        textView_name = (TextView) vHolder.getView(R.id.technology_recommend_tv_name);
        textView_name.setText(data.getProductName());

        textView_content = (TextView) vHolder.getView(R.id.technology_recommend_tv_content);
        textView_content.setText(data.getTypeName());

        textView_price = (TextView) vHolder.getView(R.id.technology_recommend_tv_price);
        //为了避免价格中出现逗号
        double price = data.getPrice();
        // Only an exact zero price shows the fixed negotiable label; negative prices are formatted
        // as they are.
        if(price==0){
            textView_price.setText("价格面议");
        }else{
            // The default-locale format keeps at most three fraction digits, so 12345.6789 shows
            // as "12345.679".
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            textView_price.setText("￥" +nf.format(price));
        }


        view = vHolder.getView(R.id.technology_list_color);
        resources = context.getResources();
        TypedArray colors = resources.obtainTypedArray(R.array.technologyListColor);
        // Cycles through the first six entries of technologyListColor, so position 7 uses entry 1.
        // The array needs at least six parsable color strings, and it is recycled after this
        // single read.
        view.setBackgroundColor(Color.parseColor(colors.getString(position % 6)));
        colors.recycle();
    }
}
