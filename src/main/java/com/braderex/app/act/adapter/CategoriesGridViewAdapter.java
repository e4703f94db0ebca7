/*
 * Shows each Category's name as plain text in a grid cell inflated from
 * categories_patant_item_gridview_item.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Category;
import com.braderex.app.R;

/**
 * 类目点击专利底下的GridView的适配器
 */
public class CategoriesGridViewAdapter extends AbsAdapter<Category> {

    public CategoriesGridViewAdapter(Context context) {
        super(context, R.layout.categories_patant_item_gridview_item);
       
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Category entity, Context mContext, int position) {
           TextView textView=(TextView) viewHolder.getView(R.id.textview1);
           // The name is set with no null check, so a null categoryName is passed straight to
           // setText.
           textView.setText(entity.categoryName);
    }
}
