/*
 * Binds Category items into list rows that show the category name and a coloured strip on the
 * left. The strip's colour cycles with the row position through the technologyListColor array.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Category;
import com.braderex.app.R;

/**
 * 类目点击版权查询的ListView适配器
 *
 */
public class CategorySecondAdapter extends AbsAdapter<Category> {
    /**
     * Holds the strip view of the most recently bound row only, and is overwritten on every
     * bindDatas call, as is resources below.
     */
    private View view;
    private Resources resources;

    public CategorySecondAdapter(Context mContext) {
        super(mContext, R.layout.category_second_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Category cate, Context mContext, int position) {
        TextView textView_title= (TextView) viewHolder.getView(R.id.category_second_title);
        //防止返回空
        String categoryName = cate.categoryName;
        // A null or empty name clears the title left by a recycled row.
        if(!TextUtils.isEmpty(categoryName))

            textView_title.setText(cate.categoryName);
        else
            textView_title.setText("");


        this.view= viewHolder.getView(R.id.category_second_leftColor);
        this.resources=mContext.getResources();

        //设置左边小栏的颜色,获取相对应的资源，进行数字取余，然后按照对应的下标设置颜色
        TypedArray typedArray = resources.obtainTypedArray(R.array.technologyListColor);
        // The index is the position modulo 6, so rows 0 to 5 take entries 0 to 5 and row 7 takes
        // entry 1. The array must hold at least six colour strings that Color.parseColor accepts.
        // The TypedArray is recycled right away, so it is obtained again on each bind.
        this.view.setBackgroundColor(Color.parseColor(typedArray.getString(position%6)));
        typedArray.recycle();

    }
}
