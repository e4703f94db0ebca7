/*
 * RecyclerView adapter for community post search results, built on BaseRecyclerViewAdapter. Every
 * row uses ItemSearchSnsHolder. bindHolder casts the item to SearchSnsBean and fills the avatar,
 * title, nickname, type tag and time, blanking or hiding whatever is missing.
 */
package com.braderex.app.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.lib.common.module.search.bean.SearchSnsBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.app.search.adapter.holder.ItemSearchSnsHolder;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class SearchSnsAdapter extends BaseRecyclerViewAdapter {
    public SearchSnsAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from createHolder.
        bindHolder((ItemSearchSnsHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemSearchSnsHolder createHolder(ViewGroup parent, int viewType) {
        return new ItemSearchSnsHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(ItemSearchSnsHolder holder, int position) {
        // The base binding runs before the row's own fields are written.
        super.onBindViewHolder(holder, position);
        SearchSnsBean bean = (SearchSnsBean) items.get(position);
        // The avatar is loaded as a circle only when present. Otherwise the icon view is
        // cleared.
        if (!EmptyUtils.isEmpty(bean.getAvatar())) {
            ImageLoader.loadCircleImage(bean.getAvatar(), holder.getIcon());
        } else {
            holder.getIcon().setImageDrawable(null);
        }

        if (EmptyUtils.isEmpty(bean.getArticleTitle())) {
            holder.getTitle().setText("");
        } else {
            holder.getTitle().setText(bean.getArticleTitle());
        }

        if (EmptyUtils.isEmpty(bean.getNickName())) {
            holder.getUsername().setText("");
        } else {
            holder.getUsername().setText(bean.getNickName());
        }

        // The type tag is hidden with GONE when empty and shown again otherwise, so a recycled
        // holder gets the right visibility each time.
        if (EmptyUtils.isEmpty(bean.getType())) {
            holder.getType().setVisibility(View.GONE);
        } else {
            holder.getType().setVisibility(View.VISIBLE);
            holder.getType().setText(bean.getType());
        }

        // Here a time of 0 only blanks the text and the view stays visible, whereas
        // SearchAllSnsAdapter hides it. Other values are formatted by
        // SimpleDateTime.formatDateTime.
        if (bean.getArticleCreateTime() == 0) {
            holder.getTime().setText("");
        } else {
            holder.getTime().setText(SimpleDateTime.formatDateTime(bean.getArticleCreateTime()));
        }
    }

}
