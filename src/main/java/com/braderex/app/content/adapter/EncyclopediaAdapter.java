/*
 * Binds a list of encyclopedia entries to rows that each show an icon, a title and a short brief.
 * The list goes to the base adapter's constructor and is read back through its items field at bind
 * time. The framework callbacks hand off to the public create and bind methods.
 */
package com.braderex.app.content.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.content.R;
import com.braderex.app.content.adapter.holder.EncyclopediaHolder;
import com.braderex.app.lib.common.module.content.bean.EncyclopediaBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class EncyclopediaAdapter extends BaseRecyclerViewAdapter {
    /**
     * Kept only so bindEncyclopediaHolder can pass it to ImageLoader.loadImage3.
     */
    private Context context;

    public EncyclopediaAdapter(Context context, List<EncyclopediaBean.BaikeListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEncyclopediaHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds EncyclopediaHolder instances,
        // whatever the viewType.
        bindEncyclopediaHolder((EncyclopediaHolder) holder, position);
    }

    public EncyclopediaHolder createEncyclopediaHolder(ViewGroup parent, int viewType) {
        return new EncyclopediaHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindEncyclopediaHolder(EncyclopediaHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // items is untyped here because the base class is used raw, so every element must be a
        // BaikeListBean or this cast throws ClassCastException.
        EncyclopediaBean.BaikeListBean bean = (EncyclopediaBean.BaikeListBean) items.get(position);
        //图标
        if (EmptyUtils.isEmpty(bean.getImageUrl())) {
            // The icon is hidden rather than left alone, so a recycled row does not keep showing
            // the previous entry's picture.
            holder.getIcon().setVisibility(View.GONE);
        } else {
            holder.getIcon().setVisibility(View.VISIBLE);
            ImageLoader.loadImage3(context, bean.getImageUrl(), R.mipmap.default_icon, holder.getIcon());
        }
        //标题
        if (EmptyUtils.isEmpty(bean.getTitle())) {
            // An empty title is written as "" instead of being skipped, so a recycled row never
            // shows the previous entry's text; the brief below follows the same rule.
            holder.getTitle().setText("");
        } else {
            holder.getTitle().setText(bean.getTitle());
        }
        //简介
        if (EmptyUtils.isEmpty(bean.getBrief())) {
            holder.getBrief().setText("");
        } else {
            holder.getBrief().setText(bean.getBrief());
        }
    }

}
