/*
 * List adapter for expert records. Each row shows a cover picture, the expert's name and
 * description, and one line that joins job and region with a vertical bar.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class ExpertListAdapter extends CommonAdapter<GoodsListBean.DataBean.RecordsBean> {

    public ExpertListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_expertlist;
    }

    @Override
    public void convert(ViewHolder holder, GoodsListBean.DataBean.RecordsBean model, int position) {
        holder.setImageByUrl(R.id.item_goodslist_pic, model.getCover());
        holder.setText(R.id.item_expertlist_name,model.getItemName());
        // For example, job Engineer and region Beijing give "Engineer | Beijing"; string
        // concatenation prints null for a missing part.
        holder.setText(R.id.item_expertlist_job,model.getJob()+" | "+model.getTrademarksRegion());
        holder.setText(R.id.item_expertlist_job_desc,model.getDescription());
    }
}
