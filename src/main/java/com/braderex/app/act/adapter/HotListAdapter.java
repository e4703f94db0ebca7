/*
 * Binds a hot-list news item to a row with a title, a cover image, content and a time. Every view
 * is written on every bind, so nothing carries over from a recycled row. A non-empty cover loads
 * through LoadImageUtils; an empty one cancels any pending load on that view and clears it.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualenor.androidutils.StringUtil;
import com.braderex.android.core.net.api.bean.HotList;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HotListAdapter extends AbsAdapter<HotList> {
    public HotListAdapter(Context context) {
        super(context, R.layout.news_item);
    }

    @Override
    public void bindDatas(ViewHolder holder, HotList data, Context cxt, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        // Each field is set only when non-empty. An empty value clears what an earlier bind put in
        // that view.
        if(!StringUtil.isEmptyOrNull(data.getTitle())){
            tv_title.setText(data.getTitle());
        } else {
            tv_title.setText("");
        }

        ImageView iv_image = holder.getView(R.id.iv_image);
        if(!StringUtil.isEmptyOrNull(data.getCover())){
            LoadImageUtils.loadImageByReassembly(data.getCover(),iv_image);
        } else {
            // Cancelling first keeps a slower load, started for an earlier row, from landing on
            // this view after it has been cleared.
            ImageLoader.getInstance().cancelDisplayTask(iv_image);
            iv_image.setImageDrawable(null);
        }

        TextView tv_content = holder.getView(R.id.tv_content);
        if(!StringUtil.isEmptyOrNull(data.getContent())){
            tv_content.setText(data.getContent());
        } else {
            tv_content.setText("");
        }

        TextView time = holder.getView(R.id.home_news_time);
        // The time string is shown as received, with no formatting.
        if(!StringUtil.isEmptyOrNull(data.getTime())){
            time.setText(data.getTime());
        } else {
            time.setText("");
        }
    }

}
