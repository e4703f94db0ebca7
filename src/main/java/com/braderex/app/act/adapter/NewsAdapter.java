/*
 * Binds a HomeNews item into a news_item row, reading the title, cover, content and time straight
 * from the item's fields. The cover goes through LoadImageUtils.loadImageByReassembly.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.HomeNews;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

public class NewsAdapter extends AbsAdapter<HomeNews> {

    public NewsAdapter(Context context) {
        super(context, R.layout.news_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, HomeNews data, Context context, int position) {
        TextView textView = (TextView) viewHolder.getView(R.id.tv_title);
        textView.setText(data.title);
        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_image);
        LoadImageUtils.loadImageByReassembly(data.cover,imageView);
        TextView textView_content = (TextView) viewHolder.getView(R.id.tv_content);
        textView_content.setText(data.content);
        TextView textView_time = (TextView) viewHolder.getView(R.id.home_news_time);
        textView_time.setText(data.time);
    }
}
