/*
 * Shows one square image per module entry, loading each entry's image URL into the row's
 * SquareImageView through ImageUtil.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.serviceshop.bean.IconBean;
import com.braderex.app.view.SquareImageView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ImageUtil;

public class ServiceThreeAdapter extends CommonAdapter<IconBean.DataBean.ModuleBean.ModuleListBean> {

    public ServiceThreeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_service_three;
    }

    @Override
    public void convert(ViewHolder holder, IconBean.DataBean.ModuleBean.ModuleListBean model, int position) {
        SquareImageView squareImageView = holder.getView(R.id.layout_item_three_pic);
        // The image is the row's only bound content; no text or click handling is set here.
        ImageUtil.loadPicByIv(mContext, model.getImgUrl(), squareImageView);
    }
}
