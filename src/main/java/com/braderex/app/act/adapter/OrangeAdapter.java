/*
 * Binds an Orange membership offer into the member_orange_item layout shared with OneStarAdapter,
 * showing the image, recommend badge and two-decimal price. The price color cycles through the
 * three-step orangeColor array instead of oneStarColor.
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

public class OrangeAdapter extends AbsAdapter<Orange> {

    /**
     * Overwritten with the current context's resources on every bind and read only in that same
     * bind.
     */
    private Resources resources;

    public OrangeAdapter(Context context) {
        super(context, R.layout.member_orange_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Orange data, Context context, int position) {
        ImageView imageView_image = (ImageView) viewHolder.getView(R.id.member_item_image);
        ImageView imageView_jian = (ImageView) viewHolder.getView(R.id.member_jian);
        TextView textView_price = (TextView) viewHolder.getView(R.id.member_price);
        String imageUrl = data.imageUrl;
        if (!TextUtils.isEmpty(imageUrl)) {
            LoadImageUtils.loadImageByReassembly(data.imageUrl, imageView_image);
        } else {
            // Cancels any pending load for this view and clears it, so a recycled cell shows no
            // stale image.
            ImageLoader.getInstance().cancelDisplayTask(imageView_image);
            imageView_image.setImageDrawable(null);
        }
        boolean isRecommend = data.isRecommend;
        if (isRecommend) {
            imageView_jian.setVisibility(View.VISIBLE);
        } else {
            imageView_jian.setVisibility(View.GONE);
        }
        double price = data.price;
        // Two decimals, half up, so 8 shows "￥8.00".
        textView_price.setText("￥" + BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        //设置价格动态颜色
        resources = context.getResources();
        final TypedArray orangeColors = resources.obtainTypedArray(R.array.orangeColor);
        // Colors repeat every three cells: position 4 takes index 4 % 3 = 1, so the array needs at
        // least three entries. The TypedArray is recycled after this single read.
        textView_price.setTextColor(Color.parseColor(orangeColors.getString(position % 3)));
        orangeColors.recycle();
    }
}
