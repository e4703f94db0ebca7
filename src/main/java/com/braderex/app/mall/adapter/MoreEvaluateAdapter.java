/*
 * Lists product reviews in a RecyclerView, each a GoodsDetailsEvaluateBean.CommentListBean.
 * onCreateViewHolder and onBindViewHolder delegate to newHolder and bindHolder, and bindHolder
 * fills the reviewer, avatar, date, text and optional reply. Every text field is either set or
 * cleared, and the reply block is shown or hidden, so a recycled holder never keeps values from
 * its previous review.
 */
package com.braderex.app.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.lib.common.module.mall.bean.GoodsDetailsEvaluateBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.mall.R;
import com.braderex.app.mall.adapter.holder.MoreEvaluateHolder;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class MoreEvaluateAdapter extends BaseRecyclerViewAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // newHolder is the only holder source, so every bound holder is a MoreEvaluateHolder.
        bindHolder((MoreEvaluateHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return newHolder(parent, viewType);
    }

    public MoreEvaluateAdapter(List items) {
        super(items);
    }


    public MoreEvaluateHolder newHolder(ViewGroup parent, int viewType) {
        return new MoreEvaluateHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(MoreEvaluateHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The item list is untyped, so entries must be CommentListBean instances or this cast
        // throws.
        GoodsDetailsEvaluateBean.CommentListBean data = (GoodsDetailsEvaluateBean.CommentListBean) items.get(position);

        if (!EmptyUtils.isEmpty(String.valueOf(data.getBuyerName()))) {
            holder.getTvCommentName().setText(data.getBuyerName());
        } else {
            holder.getTvCommentName().setText("");
        }

        // Reviews with an avatar URL load it as a circular image; otherwise the round default
        // avatar is set, so the previous row's picture is replaced.
        if (!EmptyUtils.isEmpty(data.getAvatar())) {
            ImageLoader.loadCircleImage(data.getAvatar(),  holder.getIvCommentNamePic());
        } else {
            holder.getIvCommentNamePic().setImageResource(R.mipmap.avatar_round);
        }

        if (!EmptyUtils.isEmpty(data.getEvaluateDate())) {
            holder.getTvEvaluateDate().setText(data.getEvaluateDate());
        } else {
            holder.getTvEvaluateDate().setText("");
        }

        if (!EmptyUtils.isEmpty(data.getEvaluateContent())) {
            holder.getTvEvaluateComment().setText(data.getEvaluateContent());
        } else {
            holder.getTvEvaluateComment().setText("");
        }

        // The reply area appears only when reply content exists, and its date falls back to an
        // empty string when missing.
        if (!EmptyUtils.isEmpty(data.getReplyContent())){
            holder.getReplyLayout().setVisibility(View.VISIBLE);
            if (!EmptyUtils.isEmpty(data.getReplyDate())){
                holder.getTvReplyDate().setText(data.getReplyDate());
            }else {
                holder.getTvReplyDate().setText("");
            }

            if (!EmptyUtils.isEmpty(data.getReplyContent())){
                holder.getTvReplyContent().setText(data.getReplyContent());
            }else {
                holder.getTvReplyContent().setText("");
            }

        }else {
            holder.getReplyLayout().setVisibility(View.GONE);
        }

    }
}
