/*
 * Fills a member item with an image, a badge shown only for recommended items, and a price whose
 * color alternates by row. The image loads through LoadImageUtils; an empty URL clears the view
 * instead.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Orange;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

public class ThreeStarAdapter extends AbsAdapter<Orange>{


    public ThreeStarAdapter(Context context) {
        super(context, R.layout.member_orange_item);
    }

    @Override
    public void bindDatas(ViewHolder vHolder, Orange data, Context context, int position) {

        ImageView imageView_image = (ImageView) vHolder.getView(R.id.member_item_image);
        ImageView imageView_jian = (ImageView) vHolder.getView(R.id.member_jian);
        TextView textView_price = (TextView) vHolder.getView(R.id.member_price);

        String s = data.imageUrl;
        // With no URL, any pending load is cancelled and the drawable cleared, so a recycled view
        // does not keep the previous item's image.
        if(!TextUtils.isEmpty(s)) {
            LoadImageUtils.loadImageByReassembly(data.imageUrl,imageView_image);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(imageView_image);
            imageView_image.setImageDrawable(null);
        }


        boolean flag = data.isRecommend;
        // GONE rather than INVISIBLE, so an unrecommended item reserves no space for the badge.
        if (flag) {
            imageView_jian.setVisibility(View.VISIBLE);
        } else {
            imageView_jian.setVisibility(View.GONE);
        }

        //价格格式化为两位小数
        double price = data.price;
        // Rounds the price half up to two places. For example, 9.995 shows "￥10.00".
        textView_price.setText("￥"+BigDecimal.valueOf(price).setScale(2,BigDecimal.ROUND_HALF_UP).toString());


        Resources resources = context.getResources();
        TypedArray orangeColors = resources.obtainTypedArray(R.array.oneStarColor);
        // position % 2 alternates between the first two oneStarColor entries: even rows use entry
        // 0 and odd rows entry 1. The array is recycled right after.
        textView_price.setTextColor(Color.parseColor(orangeColors.getString(position%2)));
        orangeColors.recycle();

    }
}
