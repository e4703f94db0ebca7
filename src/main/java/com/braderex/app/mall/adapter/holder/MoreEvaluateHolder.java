/*
 * Holds the views of one goods review row. The first group is the reviewer's picture, name, date
 * and comment. The second is a reply section made of a container and the reply's name, date and
 * content. Every view is found once in the view constructor, and the adapter uses the getters to
 * fill both groups. It can also show or hide the reply container for each review.
 */
package com.braderex.app.mall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.mall.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class MoreEvaluateHolder extends RecyclerView.ViewHolder {

    private ImageView ivCommentNamePic;
    private TextView tvCommentName;
    private TextView tvEvaluateDate;
    private TextView tvEvaluateComment;

    /**
     * This is the container of the reply section, typed as a PercentRelativeLayout from the
     * percent support library. The reply's three text views come next.
     */
    private PercentRelativeLayout replyLayout;
    private TextView tvReplyName;
    private TextView tvReplyDate;
    private TextView tvReplyContent;


    /**
     * Each view is looked up once by id, and each cast must match the class in
     * goods_detail_comment_item. Any id missing there leaves its field null.
     */
    public MoreEvaluateHolder(View view) {
        super(view);
        ivCommentNamePic = (ImageView) view.findViewById(R.id.goods_detail_comment_name_pic);
        tvCommentName = (TextView) view.findViewById(R.id.goods_detail_comment_name);
        // The date views use ids that end in _data rather than _date. The fields are bound to
        // those exact ids.
        tvEvaluateDate = (TextView) view.findViewById(R.id.goods_detail_evaluate_data);
        tvEvaluateComment = (TextView) view.findViewById(R.id.goods_detail_evaluate_comment);

        // The layout must declare this id as a PercentRelativeLayout, or the cast throws a
        // ClassCastException.
        replyLayout  = (PercentRelativeLayout) view.findViewById(R.id.goods_evaluate_reply_linear);
        tvReplyName = (TextView) view.findViewById(R.id.goods_evaluate_reply_name);
        tvReplyDate = (TextView) view.findViewById(R.id.goods_evaluate_reply_data);
        tvReplyContent = (TextView) view.findViewById(R.id.goods_evaluate_reply_content);

    }

    public MoreEvaluateHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.goods_detail_comment_item, parent, false));
    }

    public ImageView getIvCommentNamePic() {
        return ivCommentNamePic;
    }

    public TextView getTvCommentName() {
        return tvCommentName;
    }

    public TextView getTvEvaluateDate() {
        return tvEvaluateDate;
    }

    public TextView getTvEvaluateComment() {
        return tvEvaluateComment;
    }

    public PercentRelativeLayout getReplyLayout() {
        return replyLayout;
    }

    public TextView getTvReplyName() {
        return tvReplyName;
    }

    public TextView getTvReplyDate() {
        return tvReplyDate;
    }

    public TextView getTvReplyContent() {
        return tvReplyContent;
    }
}
