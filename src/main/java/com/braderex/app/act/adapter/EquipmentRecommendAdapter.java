/*
 * Binds recommended equipment Product rows: the first image, the product name as title and the
 * description as body text.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 设备推荐
 */


public class EquipmentRecommendAdapter extends AbsAdapter<Product> {
    public EquipmentRecommendAdapter(Context context) {
        super(context, R.layout.equipment_recommend_item);
    }

    @Override
    public void bindDatas(AbsAdapter<Product>.ViewHolder viewHolder, Product data, Context context, int position) {

        //设备图标
        ImageView imageView_image = viewHolder.getView(R.id.equipment_iv_item);
        // Only the first URL from getImageUrls() is loaded into the row icon.
        LoadImageUtils.loadImageByReassembly(data.getImageUrls().get(0), imageView_image);
        //设备标题
        TextView textView_title = viewHolder.getView(R.id.equipment_recommend_item_title);
        textView_title.setText(data.getProductName());
        //设备描述
        TextView textView_content = viewHolder.getView(R.id.equipment_recommend_item_content);
        // The description is set as it comes, with no empty-string substitution, unlike
        // DomainListAdapter.
        textView_content.setText(data.getDescription());
    }
}
