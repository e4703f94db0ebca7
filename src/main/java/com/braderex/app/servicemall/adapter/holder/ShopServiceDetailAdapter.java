/*
 * Renders each CommentServiceBean detail entry as one list row, writing its name and value into
 * the two text views of adapter_shop_service_detail.
 */
package com.braderex.app.servicemall.adapter.holder;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.CommentServiceBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class ShopServiceDetailAdapter extends CommonAdapter<CommentServiceBean.DataBean.DetailBean> {
    public ShopServiceDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_shop_service_detail;
    }

    @Override
    public void convert(ViewHolder holder, CommentServiceBean.DataBean.DetailBean detailBean, final int position) {
        // Appends a full-width colon and two spaces, so the name "Color" shows as "Color：  "; a
        // null name prints as "null：  ".
        holder.setText(R.id.tv_name, detailBean.getName() + "：  ");
        holder.setText(R.id.tv_type,detailBean.getValue());
    }

}
