/*
 * Shows each String in a grid cell whose layout the caller passes in; that layout must contain the
 * search_viewpager_item_gridview_item_textview view, and a null item fails on toString.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.app.R;

public class SearchVPItemGridviewAdapter extends AbsAdapter<String> {

    public SearchVPItemGridviewAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindDatas(ViewHolder vHolder, String data, Context context, int position) {
        TextView textView = (TextView) vHolder.getView(R.id.search_viewpager_item_gridview_item_textview);
        textView.setText(data.toString());
    }
}
