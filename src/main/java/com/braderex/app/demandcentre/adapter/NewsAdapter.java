/*
 * Binds notification beans into demand_news_item rows through CommonAdapter, which takes the row
 * layout from getLayoutId and fills each row in convert.
 */
package com.braderex.app.demandcentre.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.List;

public class NewsAdapter extends CommonAdapter<NotifyListBean.NotifyBean> {

    private Context context;

    public NewsAdapter(Context context, List<NotifyListBean.NotifyBean> list) {
        super(context);
        this.setList(list);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.demand_news_item;
    }

    @Override
    public void convert(ViewHolder holder, NotifyListBean.NotifyBean model, int position) {
        holder.setText(R.id.tv_nikename, model.getTitle());
        holder.setText(R.id.tv_content, model.getContent());
        holder.setText(R.id.tv_time, model.getCreateDate());
        holder.setImageByUrl(R.id.riv_demand_detail, model.getAvatar());
    }

}
