/*
 * Binds each EquipmentCategory row by loading its imageUrl into the row's single ImageView. Row
 * inflation and holder reuse come from AbsAdapter.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.EquipmentCategory;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 设备分类
 */

public class EquipmentCategoryAdapter extends AbsAdapter<EquipmentCategory> {

    public EquipmentCategoryAdapter(Context context) {
        super(context, R.layout.equipment_category_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, EquipmentCategory data, Context context, int position) {
        // The holder caches this lookup, so recycled rows skip findViewById.
        ImageView imageView = viewHolder.getView(R.id.equipment_category_imageView);
        // Runs on every bind, so a recycled row gets the current item's image.
        LoadImageUtils.loadImageByReassembly(data.imageUrl, imageView);
    }
}
