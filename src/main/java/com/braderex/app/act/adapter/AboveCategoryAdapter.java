/*
 * Binds each AboveCategory to a grid cell inflated from tecnology_abovegategory_item; bindDatas
 * receives the cell's ViewHolder and the item, and shows only the item's image.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.AboveCategory;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 高科技产业上面的gridView的适配器
 */
public class AboveCategoryAdapter extends AbsAdapter<AboveCategory> {

    public AboveCategoryAdapter(Context mContext) {
        super(mContext, R.layout.tecnology_abovegategory_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, AboveCategory abc, Context mContext, int position) {
        ImageView imageView_above = (ImageView) viewHolder.getView(R.id.technology_above_imageView);
        // The raw imageUrl is handed to LoadImageUtils.loadImageByReassembly rather than displayed
        // directly, and no other field of the item is shown.
        LoadImageUtils.loadImageByReassembly(abc.imageUrl,imageView_above);
    }
}
