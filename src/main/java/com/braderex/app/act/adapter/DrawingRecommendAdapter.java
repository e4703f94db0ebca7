/*
 * Binds recommended drawing Product rows: the first image, the product name as title and the type
 * name as source.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/** 图纸推荐
 */

public class DrawingRecommendAdapter extends AbsAdapter<Product> {
    public DrawingRecommendAdapter(Context context) {
        super(context, R.layout.drawing_recommend_item);
    }

    @Override
    public void bindDatas(AbsAdapter<Product>.ViewHolder viewHolder, Product data, Context context, int position) {

        //技术图纸图标
        ImageView imageView_image = viewHolder.getView(R.id.drawing_iv_item);
        // Only the first entry of getImageUrls() is shown; any further images are ignored.
        LoadImageUtils.loadImageByReassembly(data.getImageUrls().get(0), imageView_image);
        //技术图纸标题
        TextView textView_title = viewHolder.getView(R.id.drawing_recommend_item_title);
        textView_title.setText(data.getProductName());
        //技术图纸来源
        TextView textView_from = viewHolder.getView(R.id.drawing_recommend_item_from);
        textView_from.setText(data.getTypeName());
    }
}
