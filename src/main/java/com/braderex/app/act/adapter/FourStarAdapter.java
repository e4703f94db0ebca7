/*
 * Binds member Orange items with an image, a recommend badge and a two-decimal price. The price
 * color alternates between two entries of oneStarColor by row position.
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

public class FourStarAdapter extends AbsAdapter<Orange> {
    public FourStarAdapter(Context context) {
        super(context, R.layout.member_orange_item);
    }

    @Override
    public void bindDatas(AbsAdapter<Orange>.ViewHolder viewHolder, Orange data, Context context, int position) {
        ImageView imageView_image = viewHolder.getView(R.id.member_item_image);
        ImageView imageView_jian = viewHolder.getView(R.id.member_jian);
        TextView textView_price = viewHolder.getView(R.id.member_price);

        String url = data.imageUrl;
        // An empty URL cancels any pending ImageLoader task for this view and clears it, so a
        // reused row shows nothing rather than a stale image.
        if(!TextUtils.isEmpty(url)){
            LoadImageUtils.loadImageByReassembly(data.imageUrl, imageView_image);
        }else{
            ImageLoader.getInstance().cancelDisplayTask(imageView_image);
            imageView_image.setImageDrawable(null);
        }
        boolean isRecommend = data.isRecommend;
        // The badge is shown only when isRecommend is true; otherwise GONE removes it from the
        // layout.
        if(isRecommend){
            imageView_jian.setVisibility(View.VISIBLE);
        }else{
            imageView_jian.setVisibility(View.GONE);
        }
        // The double is converted through its shortest decimal text before scaling, which is what
        // lets 2.675 round up.
        double price = data.price;
        // The price always shows two decimals, e.g. 15 gives "15.00". Rounding is half up, so
        // 2.675 gives "2.68".
        BigDecimal bigDecimal = BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP);
        textView_price.setText("￥"+bigDecimal.toString());

        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.oneStarColor);
        // Alternates the price color by row: position 0 uses entry 0, position 1 entry 1, position
        // 2 entry 0 again.
        textView_price.setTextColor(Color.parseColor(typedArray.getString(position % 2)));
        typedArray.recycle();
    }
}
