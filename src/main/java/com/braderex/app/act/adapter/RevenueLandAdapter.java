/*
 * Binds three images for every Revenue row, left, right and bottom, each from its own URL field on
 * the item. The lookups go through AbsAdapter's cached holder.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.Revenue;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 增值服务：每行左、右、下三张图
 */

public class RevenueLandAdapter extends AbsAdapter<Revenue> {

    public RevenueLandAdapter(Context context) {
        super(context, R.layout.revenue_land_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Revenue data, Context context, int position) {
        bindImage(viewHolder.<ImageView>getView(R.id.revenue_iv_left), data.leftImageUrl);
        bindImage(viewHolder.<ImageView>getView(R.id.revenue_iv_right), data.rightImageUrl);
        bindImage(viewHolder.<ImageView>getView(R.id.revenue_iv_bottom), data.bottomImageUrl);
    }

    private void bindImage(ImageView imageView, String url) {
        // TextUtils.isEmpty is true for both null and "", and then no load is started and the
        // ImageView is left as it was.
        if (!TextUtils.isEmpty(url)) {
            LoadImageUtils.loadImageByReassembly(url, imageView);
        }
    }
}
