/*
 * Deprecated RecyclerView adapter for goods search results, built on BaseRecyclerViewAdapter,
 * which holds the untyped item list. Every created holder is an ItemSearchAllGoodHolder. Binding
 * casts both the holder and the item at the position before it fills the icon, name and price.
 */
package com.braderex.app.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braderex.app.lib.common.module.search.bean.SearchGoodBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.search.adapter.holder.ItemSearchAllGoodHolder;

import java.util.List;

@Deprecated
public class SearchAllGoodRvAdapter extends BaseRecyclerViewAdapter {
    public SearchAllGoodRvAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from createHolder.
        bindHolder((ItemSearchAllGoodHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemSearchAllGoodHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout.
        return new ItemSearchAllGoodHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(ItemSearchAllGoodHolder holder, int position) {
        // The base class binding runs before this row's own fields are filled.
        super.onBindViewHolder(holder, position);
        SearchGoodBean bean = (SearchGoodBean) items.get(position);
        // There are no empty checks here: the icon URL goes straight to the image loader, and the
        // price text is always "¥" followed by the value of getPrice.
        ImageLoader.loadImage2(bean.getIcon(), holder.getIcon());
        holder.getName().setText(bean.getName());
        holder.getPrice().setText("¥" + bean.getPrice());

    }
}
