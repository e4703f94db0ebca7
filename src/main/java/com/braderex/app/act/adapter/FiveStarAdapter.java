/*
 * Binds member Orange items: an image, a recommend badge and a two-decimal price whose color
 * alternates by row. It is identical to FourStarAdapter, including the layout and the oneStarColor
 * array.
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

public class FiveStarAdapter extends AbsAdapter<Orange> {
    public FiveStarAdapter(Context context) {
        super(context, R.layout.member_orange_item);
    }

    @Override
    public void bindDatas(AbsAdapter<Orange>.ViewHolder viewHolder, Orange data, Context context, int position) {
        ImageView imageView_image = viewHolder.getView(R.id.member_item_image);
       ImageView  imageView_jian = viewHolder.getView(R.id.member_jian);
        TextView textView_price = viewHolder.getView(R.id.member_price);

        String url = data.imageUrl;
        // With no URL, any pending load for this ImageView is cancelled and the drawable is
        // cleared, so a reused row cannot show an image meant for another item.
        if(!TextUtils.isEmpty(url)){
            LoadImageUtils.loadImageByReassembly(data.imageUrl, imageView_image);
        }else{
            ImageLoader.getInstance().cancelDisplayTask(imageView_image);
            imageView_image.setImageDrawable(null);
        }
        boolean isRecommend = data.isRecommend;
        // The recommend badge uses GONE, not INVISIBLE, so a row without it takes no space for it.
        if(isRecommend){
            imageView_jian.setVisibility(View.VISIBLE);
        }else{
            imageView_jian.setVisibility(View.GONE);
        }
        // BigDecimal.valueOf goes through Double.toString, so rounding works on the printed
        // decimal; new BigDecimal(2.675) would round to 2.67 instead.
        double price = data.price;
        // The price is rounded HALF_UP to two places. So 9.5 gives "9.50" and 2.675 gives "2.68".
        BigDecimal bigDecimal = BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP);
        textView_price.setText("￥"+bigDecimal.toString());

        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.oneStarColor);
        // Even positions take oneStarColor entry 0 and odd positions entry 1.
        textView_price.setTextColor(Color.parseColor(typedArray.getString(position % 2)));
        typedArray.recycle();
    }
}
