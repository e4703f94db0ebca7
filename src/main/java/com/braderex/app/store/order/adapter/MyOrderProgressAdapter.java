/*
 * Renders an order's progress timeline, where each row shows an entry's description and formatted
 * creation time. The first row is highlighted in green and the others are gray. The connector
 * views below a row are hidden on the last row only, so the line stops at the final entry.
 */
package com.braderex.app.store.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.store.order.model.MyOrderProgressModel;
import com.braderex.app.utils.FormatUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class MyOrderProgressAdapter extends CommonAdapter<MyOrderProgressModel.DataBean> {
    /**
     * Overwritten on every convert, so these fields refer only to the views of the most recently
     * bound row.
     */
    private TextView myorderProgressLineTv;
    private TextView myorderProgressContentTv;
    private TextView myorderProgressTimeTv;

    public MyOrderProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_myorder_progress_item;
    }

    @Override
    public void convert(ViewHolder holder, MyOrderProgressModel.DataBean model, int position) {
        holder.setText(R.id.myorder_progress_content_tv, model.getServiceDesc());
        // Long.valueOf turns createTime into a Long for FormatUtil.setCreatTime, whose result
        // becomes the time text.
        holder.setText(R.id.myorder_progress_time_tv, FormatUtil.setCreatTime(Long.valueOf(model.getCreateTime())));
        ImageView iv = (ImageView) holder.getView(R.id.myorder_progress_iv);
        myorderProgressTimeTv = (TextView) holder.getView(R.id.myorder_progress_time_tv);
        myorderProgressContentTv = (TextView) holder.getView(R.id.myorder_progress_content_tv);
        myorderProgressLineTv = (TextView) holder.getView(R.id.myorder_progress_line_tv);
        // Only position 0 gets the orders_schedule_s icon and green text; e.g. with three entries,
        // rows 1 and 2 get orders_schedule_n and gray.
        if (position == 0) {
            iv.setImageResource(R.mipmap.orders_schedule_s);
            myorderProgressTimeTv.setTextColor(ContextCompat.getColor(mContext,R.color.green));
            myorderProgressContentTv.setTextColor(ContextCompat.getColor(mContext,R.color.green));
            myorderProgressLineTv.setTextColor(ContextCompat.getColor(mContext,R.color.green));
        } else {
            iv.setImageResource(R.mipmap.orders_schedule_n);
            myorderProgressTimeTv.setTextColor(ContextCompat.getColor(mContext,R.color.gray_74));
            myorderProgressContentTv.setTextColor(ContextCompat.getColor(mContext,R.color.gray_expert_5c));
            myorderProgressLineTv.setTextColor(ContextCompat.getColor(mContext,R.color.gray_c5));
        }
        // With three entries only row 2 hides both connectors, and with a single entry row 0 is
        // both first and last, so it is green with no connectors. Both branches set visibility
        // explicitly so a view bound earlier for another position does not keep the other state.
        if (position == getDatas().size() - 1) {
            holder.getView(R.id.myorder_progress_line_tv).setVisibility(View.GONE);
            holder.getView(R.id.myorder_progress_time_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.myorder_progress_line_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.myorder_progress_time_line).setVisibility(View.VISIBLE);
        }
    }
}
