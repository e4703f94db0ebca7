/*
 * Binds community post search results into search_all_sns_item rows: circular avatar, title, type
 * tag, nickname and creation time. Fields with no value are either blanked or hidden. The type and
 * time views are hidden with GONE and made visible again whenever a value exists, so each binding
 * sets their visibility explicitly.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.search.bean.SearchSnsBean;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.app.search.R;
import com.braderex.app.search.adapter.holder.ViewHolder;
import com.braderex.common.basic.util.EmptyUtils;

public class SearchAllSnsAdapter extends CommonAdapter<SearchSnsBean> {
    public SearchAllSnsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_all_sns_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, SearchSnsBean bean, int position) {
        // The avatar is loaded as a circle only when present. Otherwise the image view is cleared
        // so a reused row does not keep another post's avatar.
        if (!EmptyUtils.isEmpty(bean.getAvatar())) {
            ImageLoader.loadCircleImage(bean.getAvatar(), (ImageView) viewHolder.findView(R.id.iv_search_all_sns_icon));
        } else {
            ((ImageView) viewHolder.findView(R.id.iv_search_all_sns_icon)).setImageDrawable(null);
        }

        if (EmptyUtils.isEmpty(bean.getArticleTitle())) {
            viewHolder.setText4(R.id.tv_search_all_sns_title, "");
        } else {
            viewHolder.setText4(R.id.tv_search_all_sns_title, bean.getArticleTitle());
        }

        // GONE rather than empty text, so the type tag takes no space in the row. The else branch
        // restores visibility for a row that hid it before.
        if (EmptyUtils.isEmpty(bean.getType())) {
            viewHolder.findView(R.id.tv_search_all_sns_type).setVisibility(View.GONE);
        } else {
            viewHolder.findView(R.id.tv_search_all_sns_type).setVisibility(View.VISIBLE);
            viewHolder.setText4(R.id.tv_search_all_sns_type, bean.getType());
        }

        // An empty nickname clears the text instead of hiding the view, so the row layout keeps
        // its place.
        if (EmptyUtils.isEmpty(bean.getNickName())) {
            viewHolder.setText4(R.id.tv_search_all_sns_username, "");
        } else {
            viewHolder.setText4(R.id.tv_search_all_sns_username, bean.getNickName());
        }

        // A time of 0 means no time: the view is removed from the layout instead of showing blank
        // text. Other values are formatted by SimpleDateTime.formatDateTime.
        if (bean.getArticleCreateTime() == 0) {
            viewHolder.findView(R.id.tv_search_all_sns_time).setVisibility(View.GONE);
        } else {
            viewHolder.findView(R.id.tv_search_all_sns_time).setVisibility(View.VISIBLE);
            viewHolder.setText4(R.id.tv_search_all_sns_time, SimpleDateTime.formatDateTime(bean.getArticleCreateTime()));
        }
    }

}
