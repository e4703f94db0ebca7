package com.braderex.app.act.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.CopyrightList;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 版权
 */

public class CopyrightLandAdapter extends AbsAdapter<CopyrightList> {


    public CopyrightLandAdapter(Context context) {
        super(context, R.layout.copyright_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, CopyrightList data, Context context, int position) {
        ImageView iv = viewHolder.getView(R.id.copyright_myListView_imageView);
        String url = data.imageUrl;
        // A null or empty URL skips loading, and in that case the ImageView is not touched at all.
        if(!TextUtils.isEmpty(url)){
            LoadImageUtils.loadImageByReassembly(data.imageUrl, iv);
        }
    }
}
