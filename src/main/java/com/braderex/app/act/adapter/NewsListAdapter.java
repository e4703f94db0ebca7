/*
 * Binds a NewsList item into the news_item layout shared with NewsAdapter, reading the title,
 * cover, content and time through getters. The cover is loaded with
 * LoadImageUtils.loadImageByReassembly.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.NewsList;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

public class NewsListAdapter extends AbsAdapter<NewsList> {

    public NewsListAdapter(Context context) {
        super(context, R.layout.news_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, NewsList data, Context context, int position) {
        TextView textView = (TextView) viewHolder.getView(R.id.tv_title);
        textView.setText(data.getTitle());
        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_image);
        LoadImageUtils.loadImageByReassembly(data.getCover(),imageView);
        TextView textView_content = (TextView) viewHolder.getView(R.id.tv_content);
        textView_content.setText(data.getContent());
        TextView textView_time = (TextView) viewHolder.getView(R.id.home_news_time);
        textView_time.setText(data.getTime());
    }
}
