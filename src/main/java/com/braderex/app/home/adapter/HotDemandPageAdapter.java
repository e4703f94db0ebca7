/*
 * Renders a list of demand entries as rows, each showing a bracketed category plus title, a
 * contact name, a creation time and a price. Row views are inflated once and then recycled. The
 * private ViewHold, holding the row's four text views, is stored in the view's tag and read back
 * when the row is reused. Every bind overwrites all four fields from the entry at that position,
 * so no text from a previous entry survives in a recycled row.
 */
package com.braderex.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.home.bean.NewHomeHotRequestBean;

import java.util.ArrayList;

public class HotDemandPageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; getCount reads its current size on every call.
     */
    ArrayList<NewHomeHotRequestBean.DataBean.DemandListBean> demandList;

    public HotDemandPageAdapter(Context mContext, ArrayList<NewHomeHotRequestBean.DataBean.DemandListBean> demandList) {
        this.mContext = mContext;
        this.demandList = demandList;
    }

    @Override
    public int getCount() {
        return demandList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so callers must read an
        // entry from the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = View.inflate(mContext, R.layout.fragment_newset_hotdemand_adapter, null);
            viewHold.hot_request_title = (TextView) convertView.findViewById(R.id.hot_request_title);
            viewHold.hot_request_name = (TextView) convertView.findViewById(R.id.hot_request_name);
            viewHold.hot_request_time = (TextView) convertView.findViewById(R.id.hot_request_time);
            viewHold.hot_request_price = (TextView) convertView.findViewById(R.id.hot_request_price);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        NewHomeHotRequestBean.DataBean.DemandListBean demandListBean = demandList.get(position);
        // For category "Steel" and title "Pipes" this shows 【Steel】Pipes.
        viewHold.hot_request_title.setText("【" + demandListBean.getCategoryName() + "】" + demandListBean.getTitle());
        viewHold.hot_request_name.setText(demandListBean.getContratName());
        viewHold.hot_request_time.setText(demandListBean.getCreateTime());
        // A null maximum price shows the fixed label 面议 instead of a formatted amount. Both
        // branches set the text, so a recycled row never keeps an old price.
        if (demandListBean.getMaxPrice() != null) {
            viewHold.hot_request_price.setText(PriceUtil.getPrice(demandListBean.getMaxPrice().doubleValue()));
        } else {
            viewHold.hot_request_price.setText("面议");
        }
        return convertView;
    }

    private class ViewHold {
        TextView hot_request_title;
        TextView hot_request_name;
        TextView hot_request_time;
        TextView hot_request_price;
    }
}
