/*
 * Binds expense records as timeline rows. The top connector is hidden on the first row and the
 * bottom connector on the last, then the amount, time, order number and remark are filled in.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;

import com.braderex.app.R;
import com.braderex.app.mine.bean.ExpensesRecordBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.text.SimpleDateFormat;

/**
 * 消费记录适配器
 */
public class ExpensesRecordAdapter extends CommonAdapter<ExpensesRecordBean> {
    public ExpensesRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_expenses_record_item;
    }

    @Override
    public void convert(ViewHolder holder, ExpensesRecordBean model, int position) {
        View viewLineTop = holder.getView(R.id.view_expenses_record_item_line_top);
        View viewLineBottom = holder.getView(R.id.view_expenses_record_item_line_bottom);

        if (position == 0) {
            viewLineTop.setVisibility(View.INVISIBLE);
        } else {
            viewLineTop.setVisibility(View.VISIBLE);
        }

        // With a single row, position 0 is also the last row, so both connectors are hidden.
        if (position == getCount() - 1) {
            viewLineBottom.setVisibility(View.INVISIBLE);
        } else {
            viewLineBottom.setVisibility(View.VISIBLE);
        }

        // The amount is shown with a minus sign and a yuan sign in front, whatever getPayAmount
        // returns.
        holder.setText(R.id.tv_expenses_record_item_amount, "-¥" + model.getPayAmount());
        holder.setText(R.id.tv_expenses_record_item_time, getTime(model.getTime()));
        holder.setText(R.id.tv_expenses_record_item_number, model.getOrderid());
        holder.setText(R.id.tv_expenses_record_item_remarks, "备注：" + model.getRemark());
    }

    /**
     * time is read as milliseconds since the epoch and formatted as month-day hour:minute in the
     * default time zone, without the year. A new formatter is made for each call.
     */
    private String getTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(time);
    }
}
