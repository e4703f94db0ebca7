/*
 * Binds optional filter category entries, each a string map, into single-select checkbox rows.
 * Only the label is set, and checked state is left to the view.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.braderex.app.R;

import java.util.HashMap;

/**
 * 商标搜索  筛选条件分类适配器  非必须
 */
public class TrademarkSearchNothingTypeAdapter extends AbsAdapter<HashMap<String, String>> {
    public TrademarkSearchNothingTypeAdapter(Context context) {
        super(context, R.layout.item_single_select);
    }

    @Override
    public void bindDatas(ViewHolder curHolder, final HashMap<String, String> data, Context context, final int position) {
        final CheckBox type = curHolder.getView(R.id.single_select_chk);
        // The label is the value of the last key visited, so a one-entry map shows its only value.
        for (String key : data.keySet()) {
            type.setText(data.get(key));
        }
    }
}
