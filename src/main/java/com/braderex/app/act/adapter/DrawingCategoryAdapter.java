/*
 * Shows each drawing category as a single image loaded from its imageUrl through LoadImageUtils.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.DrawingCategory;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 图纸类型
 */

public class DrawingCategoryAdapter extends AbsAdapter<DrawingCategory> {


    public DrawingCategoryAdapter(Context context) {
        super(context, R.layout.drawing_category_item);
    }

    @Override
    public void bindDatas(AbsAdapter<DrawingCategory>.ViewHolder viewHolder, DrawingCategory data, Context context, int position) {
        ImageView iv = viewHolder.getView(R.id.drawing_myListView_imageView);
        // The URL is passed on with no empty check, so any blank-URL handling is left to
        // LoadImageUtils.
        LoadImageUtils.loadImageByReassembly(data.imageUrl, iv);
    }
}
