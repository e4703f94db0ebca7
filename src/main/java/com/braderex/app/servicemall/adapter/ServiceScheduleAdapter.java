/*
 * Renders a vertical progress timeline from one of two log lists: the order operation log when
 * allList is non-null, otherwise the shop service entries in shopData. Each row shows a message
 * and its creation time, formatted by CommonUtil.getLongTime. The first row is highlighted with
 * the current-step icon and colours and shows the top connector. The last row hides the bottom
 * connector, so the line ends at the final step.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.NewOrderDetailBean;
import com.braderex.app.servicemall.bean.ShopServiceDetailBean;
import com.braderex.app.utils.CommonUtil;

import java.util.ArrayList;

public class ServiceScheduleAdapter extends BaseAdapter {
    private ArrayList<NewOrderDetailBean.DataBean.OperationlogListBean> allList;
    private ArrayList<ShopServiceDetailBean.DataBean> shopData;
    private Context mContext;

    /**
     * Both lists are kept by reference, so later changes show only after notifyDataSetChanged.
     * allList takes precedence whenever it is non-null, and at least one list must be non-null or
     * getCount throws.
     */
    public ServiceScheduleAdapter(Context mContext, ArrayList<NewOrderDetailBean.DataBean.OperationlogListBean> allList, ArrayList<ShopServiceDetailBean.DataBean> shopData) {
        this.mContext = mContext;
        this.allList = allList;
        this.shopData = shopData;
    }

    @Override
    public int getCount() {
        return allList == null ? shopData.size() : allList.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = View.inflate(mContext, R.layout.stepview_item, null);
            viewHold.stepicon_iv = (ImageView) convertView.findViewById(R.id.stepicon_iv);
            viewHold.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
            viewHold.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHold.bottom_line = convertView.findViewById(R.id.bottom_line);
            viewHold.line_v = convertView.findViewById(R.id.line_v_head);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // The two branches differ only in their source list. The head line is set both ways
        // because rows are recycled: a row moved away from position 0 must lose it.
        if (allList == null) {
            if (position == 0) {
                viewHold.line_v.setVisibility(View.VISIBLE);
            } else {
                viewHold.line_v.setVisibility(View.GONE);
            }
            ShopServiceDetailBean.DataBean dataBean = shopData.get(position);

            viewHold.tv_description.setText(dataBean.getMessageX());
            // createTime passes through Long.valueOf before formatting; a non-numeric string here
            // would throw NumberFormatException.
            viewHold.tv_time.setText(CommonUtil.getLongTime(Long.valueOf(dataBean.getCreateTime())));
        } else {
            if (position == 0) {
                viewHold.line_v.setVisibility(View.VISIBLE);
            } else {
                viewHold.line_v.setVisibility(View.GONE);
            }
            NewOrderDetailBean.DataBean.OperationlogListBean operationlogListBean = allList.get(position);
            viewHold.tv_description.setText(operationlogListBean.getMessageX());
            viewHold.tv_time.setText(CommonUtil.getLongTime(Long.valueOf(operationlogListBean.getCreateTime())));
        }

        // The last-row check uses the same list chosen above. With three entries, rows 0 and 1
        // show the bottom line and row 2 hides it.
        if (allList != null) {
            if (position == allList.size() - 1) {
                viewHold.bottom_line.setVisibility(View.GONE);
            } else {
                viewHold.bottom_line.setVisibility(View.VISIBLE);

            }
        } else {
            if (position == shopData.size() - 1) {
                viewHold.bottom_line.setVisibility(View.GONE);
            } else {
                viewHold.bottom_line.setVisibility(View.VISIBLE);
            }
        }

        // Only position 0 gets service_color text and the service_shap_now icon. Other rows are
        // reset to gray_3 and service_shap, which a recycled former first row needs.
        if (position == 0) {
            viewHold.tv_description.setTextColor(mContext.getResources().getColor(R.color.service_color));
            viewHold.tv_time.setTextColor(mContext.getResources().getColor(R.color.service_color));
            viewHold.stepicon_iv.setBackgroundResource(R.mipmap.service_shap_now);
        } else {
            viewHold.tv_description.setTextColor(mContext.getResources().getColor(R.color.gray_3));
            viewHold.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray_3));
            viewHold.stepicon_iv.setBackgroundResource(R.mipmap.service_shap);
        }
        return convertView;
    }

    private class ViewHold {
        TextView tv_description;
        TextView tv_time;
        View bottom_line;
        ImageView stepicon_iv;
        View line_v;
    }
}
