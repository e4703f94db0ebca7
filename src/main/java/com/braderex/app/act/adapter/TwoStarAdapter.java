/*
 * Binds Orange items into member list rows. Each row has an optional image, a recommend badge
 * shown only for recommended items, and a two-decimal price. The price's text color alternates
 * between two entries of a color array by row position.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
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

public class TwoStarAdapter extends AbsAdapter<Orange> {

    public TwoStarAdapter(Context context) {
        super(context, R.layout.member_orange_item);
    }

    @Override
    public void bindDatas(ViewHolder curHolder, Orange page, Context context, int position) {
        ImageView imageView_image = curHolder.getView(R.id.member_item_image);
        ImageView imageView_jian = curHolder.getView(R.id.member_jian);
        TextView textView_price = curHolder.getView(R.id.member_price);

        String imageUrl = page.imageUrl;
        // An empty URL skips loading and clears the image left by a recycled view.
        if (!TextUtils.isEmpty(imageUrl)) {
            LoadImageUtils.loadImageByReassembly(page.imageUrl,imageView_image);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(imageView_image);
            imageView_image.setImageDrawable(null);
        }

        boolean isRecommend = page.isRecommend;
        // Both branches set visibility, so a recycled row never keeps the badge of the item it
        // showed before.
        if (isRecommend) {
            imageView_jian.setVisibility(View.VISIBLE);
        } else {
            imageView_jian.setVisibility(View.GONE);
        }

        double price = page.price;
        // valueOf goes through the double's shortest string form, so 12.345 stays 12.345 and
        // rounds half-up to "12.35"; 5.0 prints as "5.00".
        textView_price.setText("￥"+BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        // 价格颜色按行交替
        TypedArray colors = context.getResources().obtainTypedArray(R.array.oneStarColor);
        // Even rows (0, 2, …) use the array's first color and odd rows the second. The array needs
        // at least two strings that Color.parseColor accepts, such as "#FF6600".
        textView_price.setTextColor(Color.parseColor(colors.getString(position % 2)));
        colors.recycle();
    }
}
