/*
 * Binds each AdvBean to layout_adv_item for the ad carousel, loading the bean's image URL into the
 * item's ImageView through ImageUtil. CommonAdapter supplies the view holder and calls convert for
 * each position.
 */
package com.braderex.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.model.AdvBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ImageUtil;

/**
 * 广告轮播Adapter
 */

public class AdvAdapter extends CommonAdapter<AdvBean> {
    public AdvAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_adv_item;
    }

    @Override
    public void convert(ViewHolder holder, AdvBean model, int position) {
        ImageView advImg = holder.getView(R.id.iv_adv_image);
        ImageUtil.loadPicByIv(mContext, model.getImageUrl(), advImg);
    }
}
