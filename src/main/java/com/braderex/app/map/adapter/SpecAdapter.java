/*
 * Supplies the tag views for a FlowLayout of spec strings, one TextView per string. The isDialog
 * flag, fixed at construction, picks which of two layouts is inflated for each tag.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Description : 规格scope
 */

public class SpecAdapter extends TagAdapter<String> {

    private Context mContext;
    private boolean isDialog;

    public SpecAdapter(List<String> datas, Context context, boolean isDialog) {
        super(datas);
        mContext = context;
        this.isDialog = isDialog;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        int layoutId;
        if (isDialog)
            layoutId = R.layout.layout_attribute_tv_item;
        else
            layoutId = R.layout.layout_goods_spec_item;

        // The cast requires the root of both layouts to be a TextView, otherwise getView throws
        // ClassCastException.
        TextView view = (TextView) LayoutInflater.from(mContext)
                .inflate(layoutId, null);

        view.setText(s);

        return view;
    }
}
