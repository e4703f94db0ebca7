/*
 * Shows each domain category as a single image loaded from its imageUrl.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.DomainCategory;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 域名类型
 */

public class DomainCategoryAdapter extends AbsAdapter<DomainCategory> {
    public DomainCategoryAdapter(Context context) {
        super(context, R.layout.domain_category_item);
    }

    @Override
    public void bindDatas(AbsAdapter<DomainCategory>.ViewHolder viewHolder, DomainCategory data, Context context, int position) {
        ImageView imageView =  viewHolder.getView(R.id.domain_category);
        LoadImageUtils.loadImageByReassembly(data.imageUrl,imageView);

    }
}
