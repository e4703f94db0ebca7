/*
 * Shows a numbered list of labels, each row pairing a one-based index with the label text.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class LabelItemAdapter extends CommonAdapter<String> {
    public LabelItemAdapter(Context c) {
        super(c);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_label_item;
    }

    @Override
    public void convert(ViewHolder holder, String model, int position) {
        TextView tvItem=(TextView)holder.getView(R.id.tv_item);
        TextView tvItemName=(TextView)holder.getView(R.id.tv_item_name);
        // Position is zero-based, so the first row shows "1". The empty-string prefix turns the
        // int into text for setText.
        tvItem.setText(""+(position+1));
        // An empty label clears tv_item_name.
        if (!TextUtils.isEmpty(model)){
            tvItemName.setText(model);
        } else {
            tvItemName.setText("");
        }
    }
}
