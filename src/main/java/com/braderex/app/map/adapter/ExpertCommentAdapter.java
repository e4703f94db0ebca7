/*
 * Binds each CommentBean into an expert comment row, loading the avatar through Glide and setting
 * the name, time and comment text on the row's views.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.model.CommentBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;

public class ExpertCommentAdapter extends CommonAdapter<CommentBean> {


    public ExpertCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_expert_comment_item;
    }



    @Override
    public void convert(ViewHolder holder, CommentBean model, int position) {
        // Logs the processed avatar URL through L.e on every bind; ImageUtil.fixUrl is then
        // computed a second time for the load below.
        L.e("ExpertCommentAdapter", ImageUtil.fixUrl(model.getUserImage()));

        ImageView icon = holder.getView(R.id.riv_expert_comment_item_icon);
        // Glide shows the avatar_square placeholder until the image from the fixed URL finishes
        // loading into the icon.
        Glide.with(mContext).load(ImageUtil.fixUrl(model.getUserImage())).placeholder(R.mipmap.avatar_square).into(icon);
        holder.setText(R.id.tv_expert_comment_item_name,model.getUserName());
        holder.setText(R.id.tv_expert_comment_item_time,model.getEvaluationTime());
        holder.setText(R.id.tv_expert_comment_item_content,model.getEvaluationInfo());
    }
}
