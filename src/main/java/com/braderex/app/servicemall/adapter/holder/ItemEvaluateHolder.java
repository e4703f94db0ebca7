/*
 * Holds the views of one evaluation row in a RecyclerView list: the constructors inflate or
 * receive the item_evaluate layout and look up every child view once, and the getters hand those
 * views to whatever binds data into the row. The holder writes no text or image itself; it only
 * caches references, so binding does not repeat findViewById on each scroll. The reply views are
 * looked up inside the rl_replay_info container, so that container must exist in the layout or
 * construction fails.
 */
package com.braderex.app.servicemall.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.app.R;

public class ItemEvaluateHolder extends RecyclerView.ViewHolder {
    private TextView textView1;

    private TextView tvRecTime;

    private TextView tvRecContent;

    private RelativeLayout rlReplayInfo;

    private TextView textView2;

    private TextView tvReplayTime;

    private TextView tvReplayContent;

    private ImageView ivGoodsImg;

    private TextView tvGoodsTitle;

    private TextView tvGoodsPrice;

    public ItemEvaluateHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot false: the parent supplies layout params, and RecyclerView
        // attaches the row itself later.
        this(inflater.inflate(R.layout.item_evaluate, parent, false));
    }

    public ItemEvaluateHolder(View view) {
        super(view);
        textView1 = (TextView) view.findViewById(R.id.textView1);
        tvRecTime = (TextView) view.findViewById(R.id.tv_rec_time);
        tvRecContent = (TextView) view.findViewById(R.id.tv_rec_content);
        rlReplayInfo = (RelativeLayout) view.findViewById(R.id.rl_replay_info);
        // These three lookups search only inside rlReplayInfo; if that container is null, a
        // NullPointerException is thrown here.
        textView2 = (TextView) rlReplayInfo.findViewById(R.id.textView2);
        tvReplayTime = (TextView) rlReplayInfo.findViewById(R.id.tv_reply_time);
        tvReplayContent = (TextView) rlReplayInfo.findViewById(R.id.tv_reply_content);
        ivGoodsImg = (ImageView) view.findViewById(R.id.iv_goods_img);
        tvGoodsTitle = (TextView) view.findViewById(R.id.tv_goods_title);
        tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
    }



    public TextView getTextView1() {
        return textView1;
    }

    public TextView getTvRecTime() {
        return tvRecTime;
    }

    public TextView getTvReplayTime() {
        return tvReplayTime;
    }

    public TextView getTvGoodsPrice() {
        return tvGoodsPrice;
    }

    public TextView getTvRecContent() {
        return tvRecContent;
    }

    /**
     * Exposes the whole reply block, so a caller can change it as one unit, such as its
     * visibility, with a single call.
     */
    public RelativeLayout getRlReplayInfo() {
        return rlReplayInfo;
    }

    public ImageView getIvGoodsImg() {
        return ivGoodsImg;
    }

    public TextView getTvGoodsTitle() {
        return tvGoodsTitle;
    }

    public TextView getTvReplayContent() {
        return tvReplayContent;
    }

    public TextView getTextView2() {
        return textView2;
    }

}
