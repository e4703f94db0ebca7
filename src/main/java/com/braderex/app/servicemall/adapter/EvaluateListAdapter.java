/*
 * Shows a list of evaluations together with trade goods info, worded in one of two ways depending
 * on whether the viewer is the seller. Row views are cached in an ItemEvaluateHolder kept in each
 * row's tag. Each bind sets the header labels, the evaluation date and content, an optional reply
 * section, and the goods picture, name and unit price from the entry's trade info.
 */
package com.braderex.app.servicemall.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braderex.app.R;
import com.braderex.app.servicemall.adapter.holder.ItemEvaluateHolder;
import com.braderex.app.servicemall.bean.EvaluateListBean;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.List;

public class EvaluateListAdapter extends BaseAdapter {

    /**
     * Held by reference. getCount treats null as an empty list.
     */
    private List<EvaluateListBean.DataBean.CommentListBean> commentListBeanList;
    private Activity activity;
    /**
     * Chooses the header wording for all rows. The buyer view labels the comment as the user's own
     * evaluation and the reply as received, and the seller view swaps these.
     */
    private boolean isSeller;

    public EvaluateListAdapter(List<EvaluateListBean.DataBean.CommentListBean> commentListBeanList, Activity activity, boolean isSeller) {
        this.commentListBeanList = commentListBeanList;
        this.activity = activity;
        this.isSeller = isSeller;
    }

    @Override
    public int getCount() {
        return commentListBeanList == null ? 0 : commentListBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ItemEvaluateHolder itemEvaluateHolder;
        if (view == null) {
            // Inflated from the parent's context and wrapped in a holder that is stored as the tag
            // for reuse.
            view = View.inflate(viewGroup.getContext(), R.layout.item_evaluate, null);
            itemEvaluateHolder = new ItemEvaluateHolder(view);
            view.setTag(itemEvaluateHolder);
        } else {
            itemEvaluateHolder = (ItemEvaluateHolder) view.getTag();
        }
        final EvaluateListBean.DataBean.CommentListBean commentListBean = commentListBeanList.get(i);
        if (!isSeller) {
            itemEvaluateHolder.getTextView1().setText("我的评价");
            itemEvaluateHolder.getTextView2().setText("收到回复");
        } else {
            itemEvaluateHolder.getTextView1().setText("收到评价");
            itemEvaluateHolder.getTextView2().setText("我的回复");
        }
        itemEvaluateHolder.getTvRecTime().setText(commentListBean.getEvaluateDate());
        itemEvaluateHolder.getTvRecContent().setText(commentListBean.getEvaluateContent());
        // The reply date, not the reply content, controls this section. An entry with a date shows
        // the section even when its content is empty, and an entry without a date hides it
        // entirely.
        if (TextUtils.isEmpty(commentListBean.getReplyDate())) {
            itemEvaluateHolder.getRlReplayInfo().setVisibility(View.GONE);
        } else {
            itemEvaluateHolder.getRlReplayInfo().setVisibility(View.VISIBLE);
            itemEvaluateHolder.getTvReplayTime().setText(commentListBean.getReplyDate());
            itemEvaluateHolder.getTvReplayContent().setText(commentListBean.getReplyContent());
        }
        // getTradeInfo is dereferenced for both the picture and the price, so every entry needs
        // trade info.
        ImageUtil.loadPicByIv(viewGroup.getContext(),commentListBean.getTradeInfo().getGoodsPic(), itemEvaluateHolder.getIvGoodsImg());
        itemEvaluateHolder.getTvGoodsTitle().setText("商品名称："+commentListBean.getGoodsName());
        // The price gets a label and currency prefix, so 99.0 shows as "单价：￥99.0".
        itemEvaluateHolder.getTvGoodsPrice().setText("单价：￥"+commentListBean.getTradeInfo().getPrice());

        return view;
    }
}
