/*
 * Row adapter for the expert detail service list, inflating a fixed item layout for each BaseBean.
 */
package com.braderex.app.map.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class ExpertServiceAdapter extends CommonAdapter<BaseBean> {
    public ExpertServiceAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_expert_detail_service_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, BaseBean baseBean, int position) {

    }
}
