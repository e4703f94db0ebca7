/*
 * RecyclerView adapter for post search results, built on BaseRecyclerViewAdapter, which holds the
 * untyped list. createHolder makes an ItemSearchPostHolder for every view type. bindHolder casts
 * the item at the position to SearchPostBean, then fills the cover image, title, time and source
 * with the same fallbacks as the list-based post adapter.
 */
package com.braderex.app.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braderex.app.lib.common.module.search.bean.SearchPostBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.app.search.R;
import com.braderex.app.search.adapter.holder.ItemSearchPostHolder;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class SearchPostAdapter extends BaseRecyclerViewAdapter {
    public SearchPostAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires that every holder comes from createHolder.
        bindHolder((ItemSearchPostHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemSearchPostHolder createHolder(ViewGroup parent, int viewType) {
        return new ItemSearchPostHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(ItemSearchPostHolder holder, int position) {
        // The base binding runs first, then this row's fields are filled.
        super.onBindViewHolder(holder, position);
        SearchPostBean bean = (SearchPostBean) items.get(position);
        if (EmptyUtils.isEmpty(bean.getImage())) {
            // A missing image URL shows the bundled default icon instead of loading anything.
            holder.getIcon().setImageResource(R.mipmap.default_icon);
        } else {
            ImageLoader.loadImage2(bean.getImage(), holder.getIcon());
        }

        if (EmptyUtils.isEmpty(bean.getTitle())) {
            holder.getTitle().setText("");
        } else {
            holder.getTitle().setText(bean.getTitle());
        }

        // A time of 0 means no time and blanks the text. Other values go through
        // SimpleDateTime.formatDateTime.
        if (bean.getTime() == 0) {
            holder.getTime().setText("");
        } else {
            holder.getTime().setText(SimpleDateTime.formatDateTime(bean.getTime()));
        }

        // The source is written into the holder's user id view, as in the list-based post row.
        if (EmptyUtils.isEmpty(bean.getSource())) {
            holder.getUserId().setText("");
        } else {
            holder.getUserId().setText(bean.getSource());
        }
    }
}
