/*
 * Binds each SpecialistCategory row by loading its imageUrl into the row's one ImageView.
 * Inflation and holder reuse come from AbsAdapter.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.SpecialistCategory;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 专家分类
 */

public class SpecialistCategoryAdapter extends AbsAdapter<SpecialistCategory> {

    public SpecialistCategoryAdapter(Context context) {
        super(context, R.layout.specialist_category_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, SpecialistCategory data, Context context, int position) {
        // Cached by the holder after the first lookup for this row.
        ImageView imageView = viewHolder.getView(R.id.specialist_category_imageView);
        // Runs on every bind, so a recycled row shows the current item's image.
        LoadImageUtils.loadImageByReassembly(data.imageUrl, imageView);
    }
}
