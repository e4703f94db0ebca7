/*
 * Shows a list of image URL strings, one image per row. convert logs each non-empty URL and loads
 * it as given; null or empty entries are skipped, leaving that row's image view unchanged.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.util.Log;

import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class SquareImgAdapter extends CommonAdapter<String> {

    public SquareImgAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_square_img;
    }

    @Override
    public void convert(ViewHolder holder, String model, int position) {
        if (model != null && model.length()>0){


            Log.e("jh","图片的URL------>"+model);
            holder.setImageByUrl(R.id.iv_square_img,model);
        }

    }


}
