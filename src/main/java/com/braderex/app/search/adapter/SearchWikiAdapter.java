/*
 * RecyclerView adapter for wiki search results, built on BaseRecyclerViewAdapter. Each row uses
 * ItemSearchWikiHolder, and bindHolder casts the item to SearchWikiBean before it fills the
 * picture, title and brief.
 */
package com.braderex.app.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.lib.common.module.search.bean.SearchWikiBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.search.adapter.holder.ItemSearchWikiHolder;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class SearchWikiAdapter extends BaseRecyclerViewAdapter {
    public SearchWikiAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder being made by createHolder. viewType is ignored, so
        // there is a single row layout.
        bindHolder((ItemSearchWikiHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemSearchWikiHolder createHolder(ViewGroup parent, int viewType) {
        return new ItemSearchWikiHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(ItemSearchWikiHolder holder, int position) {
        // The base binding runs first.
        super.onBindViewHolder(holder, position);
        SearchWikiBean bean = (SearchWikiBean) items.get(position);
        // Wiki rows have no default image: an empty URL hides the icon. A present URL makes the
        // icon visible again before loading, so a holder hidden for an earlier item shows again.
        if (EmptyUtils.isEmpty(bean.getPicUrl())) {
            holder.getIcon().setVisibility(View.GONE);
        } else {
            holder.getIcon().setVisibility(View.VISIBLE);
            ImageLoader.loadImage2(bean.getPicUrl(), holder.getIcon());
        }

        if (EmptyUtils.isEmpty(bean.getTitle())) {
            holder.getTitle().setText("");
        } else {
            holder.getTitle().setText(bean.getTitle());
        }

        // An empty title or brief becomes empty text, which overwrites whatever the recycled
        // holder showed before.
        if (EmptyUtils.isEmpty(bean.getBrief())) {
            holder.getBrief().setText("");
        } else {
            holder.getBrief().setText(bean.getBrief());
        }
    }
}
