/*
 * Fills goods review rows: buyer name, avatar, date, text and an optional seller reply. Rows come
 * through CommonAdapter's convertView reuse, so every field is written on each bind.
 */
package com.braderex.app.mall.adapter;

import android.content.Context;
import android.view.View;

import com.braderex.app.lib.common.module.mall.bean.GoodsDetailsEvaluateBean;
import com.braderex.app.mall.R;
import com.braderex.common.basic.util.EmptyUtils;

public class GoodsEvaluateAdapter extends CommonAdapter<GoodsDetailsEvaluateBean.CommentListBean> {

    public GoodsEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_comment_item;
    }

    @Override
    public void convert(ViewHolder holder, GoodsDetailsEvaluateBean.CommentListBean item, int position) {
        // Empty values are set to "" rather than skipped, because a reused row would otherwise
        // keep the previous review's text.
        if (!EmptyUtils.isEmpty(String.valueOf(item.getBuyerName()))) {
            holder.setText(R.id.goods_detail_comment_name, item.getBuyerName());
        } else {
            holder.setText(R.id.goods_detail_comment_name, "");
        }

        if (!EmptyUtils.isEmpty(item.getAvatar())) {
            // Without an avatar URL the round default avatar resource is shown.
            holder.setImageUrlAlt(R.id.goods_detail_comment_name_pic, item.getAvatar());
        } else {
            holder.setImageResource(R.id.goods_detail_comment_name_pic,R.mipmap.avatar_round);
        }

        if (!EmptyUtils.isEmpty(item.getEvaluateDate())) {
            holder.setText(R.id.goods_detail_evaluate_data, item.getEvaluateDate());
        } else {
            holder.setText(R.id.goods_detail_evaluate_data, "");
        }

        if (!EmptyUtils.isEmpty(item.getEvaluateContent())) {
            holder.setText(R.id.goods_detail_evaluate_comment, item.getEvaluateContent());
        } else {
            holder.setText(R.id.goods_detail_evaluate_comment, "");
        }

        //商家回复
        if (!EmptyUtils.isEmpty(item.getReplyContent())) {
            holder.getView(R.id.goods_evaluate_reply_linear).setVisibility(View.VISIBLE);
            if (!EmptyUtils.isEmpty(item.getReplyDate())) {
                holder.setText(R.id.goods_evaluate_reply_data, item.getReplyDate());
            } else {
                holder.setText(R.id.goods_evaluate_reply_data, "");
            }

            if (!EmptyUtils.isEmpty(item.getReplyContent())) {
                holder.setText(R.id.goods_evaluate_reply_content, item.getReplyContent());
            } else {
                holder.setText(R.id.goods_evaluate_reply_content, "");
            }
        } else {
            holder.getView(R.id.goods_evaluate_reply_linear).setVisibility(View.GONE);
        }
    }
}
