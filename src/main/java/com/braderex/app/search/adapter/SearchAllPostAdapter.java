/*
 * Binds post search results into search_all_post_item rows: cover image, title, formatted time and
 * source. Each falls back to a default image or empty text when it is missing.
 */
package com.braderex.app.search.adapter;

import android.content.Context;

import com.braderex.app.lib.common.module.search.bean.SearchPostBean;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.app.search.R;
import com.braderex.app.search.adapter.holder.ViewHolder;
import com.braderex.common.basic.util.EmptyUtils;

public class SearchAllPostAdapter extends CommonAdapter<SearchPostBean> {
    public SearchAllPostAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_all_post_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, SearchPostBean bean, int position) {
        // With no image URL the bundled default icon is set. Because both branches write the view,
        // it does not show an earlier row's picture.
        if (EmptyUtils.isEmpty(bean.getImage())) {
            viewHolder.setImageResource(R.id.iv_search_all_post_icon, R.mipmap.default_icon);
        } else {
            viewHolder.setImageUrl(R.id.iv_search_all_post_icon, bean.getImage());
        }

        if (EmptyUtils.isEmpty(bean.getTitle())) {
            viewHolder.setText4(R.id.tv_search_all_post_title, "");
        } else {
            viewHolder.setText4(R.id.tv_search_all_post_title, bean.getTitle());
        }

        // A time of 0 counts as absent and blanks the field. Any other value is formatted by
        // SimpleDateTime.formatDateTime.
        if (bean.getTime() == 0) {
            viewHolder.setText4(R.id.tv_search_all_post_time, "");
        } else {
            viewHolder.setText4(R.id.tv_search_all_post_time, SimpleDateTime.formatDateTime(bean.getTime()));
        }

        // The source value is shown in the view whose id names the user id.
        if (EmptyUtils.isEmpty(bean.getSource())) {
            viewHolder.setText4(R.id.tv_search_all_post_user_id, "");
        } else {
            viewHolder.setText4(R.id.tv_search_all_post_user_id, bean.getSource());
        }
    }
}
