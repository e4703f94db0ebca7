/*
 * Row views come from ViewHolder.getViewHolder with the one layout id, and each bind hands the
 * row's item to the subclass. The list is kept by reference, not copied, so changes made inside it
 * by the caller show up only after the caller notifies.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list, one item layout for every row: conver binds a row through the
 * ViewHolder.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private int mLayoutId;
    private List<T> mData;

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mData = data;
    }

    public void setData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.getViewHolder(mContext, mLayoutId, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reached only for positions below getItemCount, which counts a null list as zero rows.
        conver(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public abstract void conver(ViewHolder viewHodler, T t);
}
