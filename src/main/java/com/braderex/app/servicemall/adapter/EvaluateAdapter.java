/*
 * Binds a product's buyer comments into rows: buyer name, avatar, evaluation date and content, and
 * an optional seller reply block. Missing text values are written as empty strings so that
 * recycled rows do not keep stale text. The reply block is shown or hidden as a whole, depending
 * on whether reply content exists.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.ShopDetailsEvaluateBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;

public class EvaluateAdapter extends CommonAdapter<ShopDetailsEvaluateBean.DataBean.CommentListBean> {
    private Context context;
    public EvaluateAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_activity;
    }
    @Override
    public void convert(ViewHolder holder, ShopDetailsEvaluateBean.DataBean.CommentListBean o,int position) {
        if(!EmptyUtils.isEmpty(String.valueOf(o.getBuyerName()))) {
            holder.setText(R.id.shop_detail_comment_name, o.getBuyerName());
        }else{
            holder.setText(R.id.shop_detail_comment_name, "");
        }
        // The avatar is loaded only when present. Otherwise this bind clears the image view.
        if(!EmptyUtils.isEmpty(o.getAvatar())){
            holder.setImageByUrl(R.id.shop_detail_comment_name_pic, o.getAvatar());
        }else{
            ((ImageView) holder.getView(R.id.shop_detail_comment_name_pic)).setImageDrawable(null);
        }
        // A missing date or missing content writes an empty string rather than leaving the field
        // untouched.
        if(!EmptyUtils.isEmpty(o.getEvaluateDate())) {
            holder.setText(R.id.shop_detail_evaluate_data,o.getEvaluateDate());
        }else{
            holder.setText(R.id.shop_detail_evaluate_data, "");
        }
        if(!EmptyUtils.isEmpty(o.getEvaluateContent())){
            holder.setText(R.id.shop_detail_evaluate_comment, o.getEvaluateContent());
        }else{
            holder.setText(R.id.shop_detail_evaluate_comment,"");
        }
        // Reply content alone decides visibility. When it is absent, the whole block, date and
        // content together, is hidden with GONE so it takes no space.
        if(!EmptyUtils.isEmpty(o.getReplyContent())){
            holder.getView(R.id.shop_evaluate_reply_linear).setVisibility(View.VISIBLE);
            // The reply date is checked separately, and when it is empty the date field is left as
            // it was.
            if(!EmptyUtils.isEmpty(o.getReplyDate())) {
                holder.setText(R.id.shop_evaluate_reply_data,o.getReplyDate());
            }
            if(!EmptyUtils.isEmpty(o.getReplyContent())) {
                holder.setText(R.id.shop_evaluate_reply_content, o.getReplyContent());
            }
        }else{
            holder.getView(R.id.shop_evaluate_reply_linear).setVisibility(View.GONE);
        }

    }
}
