/*
 * Backs the payment-method list as a plain BaseAdapter over a list of PaymentModel. getView
 * inflates or reuses a row, caching its child views in a ViewHolder stored as the row's tag. It
 * then fills in the title, description, icon and radio state from the model, so the selection
 * shown is always whatever isChecked holds in the list.
 */
package com.braderex.app.shopcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.shopcart.callback.SendCheckPayment;
import com.braderex.app.shopcart.model.PaymentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderPaymentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    private List<PaymentModel> mData = new ArrayList<>();
    HashMap<String, Boolean> states = new HashMap<>();
    private SendCheckPayment checkPayment = null;
    /**
     * One holder field shared by all getView calls; it is reassigned on every call, so it only
     * refers to the row currently being bound.
     */
    ViewHolder holder = null;

    /**
     * Stores the selection callback; getView does not call it.
     */
    public void bindSendCallBack(SendCheckPayment callBack){
        checkPayment = callBack;
    }

    private class ViewHolder {
        private TextView titleTV, contentTV, lineTV;
        private RadioButton checkRB;
        private ImageView paymentIV;
    }

    /**
     * Keeps the caller's list itself, so changes the caller makes appear after
     * notifyDataSetChanged; a null list would make getCount fail.
     */
    public OrderPaymentAdapter(Context context, List<PaymentModel> data) {
        this.mContext = context;
        this.mData = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public PaymentModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is nothing to reuse; otherwise its cached holder
        // comes back from the tag, skipping repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_order_payment_item, null);
            holder.titleTV = (TextView) convertView.findViewById(R.id.order_payment_title);
            holder.contentTV = (TextView) convertView.findViewById(R.id.order_payment_content);
            holder.checkRB = (RadioButton) convertView.findViewById(R.id.order_payment_cb);
            holder.paymentIV = (ImageView) convertView.findViewById(R.id.order_payment_iv);
            holder.lineTV = (TextView) convertView.findViewById(R.id.order_payment_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleTV.setText(mData.get(position).getTitle());
        holder.contentTV.setText(mData.get(position).getContent());
        holder.paymentIV.setImageResource(mData.get(position).getImageID());
        holder.checkRB = (RadioButton) convertView.findViewById(R.id.order_payment_cb);

        // Only the row at index 2 hides its divider; every other row shows it again, since a
        // recycled row may have had it hidden.
        if (position == 2) {//去掉分割线
            holder.lineTV.setVisibility(View.GONE);
        } else {
            holder.lineTV.setVisibility(View.VISIBLE);
        }

        // The radio is always set from the model, so a recycled row never keeps the previous
        // item's checked state.
        boolean res = mData.get(position).isChecked();
        holder.checkRB.setChecked(res);

        return convertView;
    }
}
