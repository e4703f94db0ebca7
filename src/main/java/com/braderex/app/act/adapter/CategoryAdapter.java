/*
 * Binds each Category to a cell inflated from category_item and shows only the category image.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.Category;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 类目点击专利的适配器
 */
public class CategoryAdapter extends AbsAdapter<Category> {

    public CategoryAdapter(Context mContext) {
        super(mContext, R.layout.category_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Category cate, Context mContext, int position) {
        ImageView imageView=(ImageView) viewHolder.getView(R.id.category_iv);


        // The image is loaded through the reassembly helper, and no name or other field is
        // displayed.
        LoadImageUtils.loadImageByReassembly(cate.imageUrl, imageView);
    }
}
