/*
 * Binds filter category entries, each a string map, into checkbox rows. Each row's checked state
 * comes from a static map in TrademarkSearchActivity, keyed by row position.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.braderex.app.R;
import com.braderex.app.act.TrademarkSearchActivity;

import java.util.HashMap;

/**
 * 商标搜索  筛选条件分类适配器
 */
public class TrademarkSearchFilterAdapter extends AbsAdapter<HashMap<String, String>> {
    OnTypeGridviewItemClik onTypeGridviewItemClik;
    Context context;

    public TrademarkSearchFilterAdapter(Context context) {
        super(context, R.layout.trademark_search_filter_text);
    }

    @Override
    public void bindDatas(ViewHolder curHolder, final HashMap<String, String> data, Context context, final int position) {
        final CheckBox type = curHolder.getView(R.id.trademark_search_list_filter_text);
        // The label becomes the value of the last key visited. For a one-entry map that is its
        // only value; with more entries, HashMap order decides.
        for (String key : data.keySet()) {
            type.setText(data.get(key));
        }
        // Clearing first stops a recycled row from keeping another position's tick. Only a stored
        // true re-checks it; null or false leave it clear.
        type.setChecked(false);
        if (TrademarkSearchActivity.isCheckedHashmap.get(position) != null) {
            if(TrademarkSearchActivity.isCheckedHashmap.get(position)){
                type.setChecked(true);
            }
        }
    }

    public void setOnTypeGridviewItemClik(OnTypeGridviewItemClik onTypeGridviewItemClik) {
        this.onTypeGridviewItemClik = onTypeGridviewItemClik;
    }

    public interface OnTypeGridviewItemClik {
        void checkTypeItem(boolean isChecked, String name, int id);
    }
}
