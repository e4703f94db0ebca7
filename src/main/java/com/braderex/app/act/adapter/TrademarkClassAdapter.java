/*
 * Shows each category name as a title with a left color bar, reusing the technologyListColor array
 * so the bars cycle the same way as on technology rows.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;

public class TrademarkClassAdapter extends AbsAdapter<String> {


    private View view;
    private Resources resources;

    public TrademarkClassAdapter(Context context) {
        super(context, R.layout.category_second_item);
    }

    @Override
    public void bindDatas(ViewHolder vHolder, String data, Context context, int position) {

        TextView textView = (TextView) vHolder.getView(R.id.category_second_title);
        textView.setText(data);
        view = vHolder.getView(R.id.category_second_leftColor);
        //借用一下technologyListColor颜色设置，只是借用
        resources = context.getResources();
        TypedArray colors = resources.obtainTypedArray(R.array.technologyListColor);
        // position % 6 repeats the colors every six rows, so position 13 takes entry 1; the array
        // needs at least six parsable entries.
        view.setBackgroundColor(Color.parseColor(colors.getString(position % 6)));
        colors.recycle();
    }
}
