/*
 * Binds each BelowCategory to a grid cell inflated from technology_belowcategory_item and shows
 * only its image.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.BelowCategory;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 高科技底下所对应的gridview的适配器
 */
public class BelowCategoryAdapter extends AbsAdapter<BelowCategory> {

    public BelowCategoryAdapter(Context mContext) {
        // The layout is fixed here, and bindDatas expects it to contain
        // technology_below_imageView.
        super(mContext, R.layout.technology_belowcategory_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, BelowCategory bc, Context mContext, int position) {
        ImageView imageView_below = (ImageView) viewHolder.getView(R.id.technology_below_imageView);
        // The image goes through the same reassembly helper as the upper grid, so both grids load
        // URLs the same way.
        LoadImageUtils.loadImageByReassembly(bc.imageUrl, imageView_below);
    }
}
