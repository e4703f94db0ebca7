package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.List;

/**
 * 消息中心的adapter
 */

public class NotifyCenterAdapter extends CommonAdapter<NotifyListBean.NotifyBean> {

    /**
     * Icons and titles are matched to rows by position, so the list must have at most three items.
     */
    private int[] ivIcons = {R.mipmap.notice_system, R.mipmap.notice_private_letter, R.mipmap.notice_transaction};
    private String[] tvTitles = {"系统通知", "我的私信", "交易通知"};

    public NotifyCenterAdapter(Context context, List<NotifyListBean.NotifyBean> datas) {
        super(context);
        setList(datas);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_notify_center_item;
    }

    @Override
    public void convert(ViewHolder holder, NotifyListBean.NotifyBean model, int position) {
        holder.setImageResource(R.id.iv_system_notify, ivIcons[position]);
        holder.setText(R.id.tv_system_notify_title, tvTitles[position]);
        // A null model sets only the icon and title. The text fields keep whatever a recycled view
        // last showed.
        if (model != null) {
            holder.setText(R.id.tv_system_notify_content, model.getTitle());
            TextView tvNewsCount = (TextView) holder.getView(R.id.tv_system_notify_tag);
            // null and "0" both count as no unread messages.
            if (model.getUnread() == null || model.getUnread().equals("0")) {
                tvNewsCount.setVisibility(View.GONE);
            } else {
                tvNewsCount.setVisibility(View.GONE);
                tvNewsCount.setText(model.getUnread());
            }
            holder.setText(R.id.tv_system_notify_time, model.getCreateDate());
        }
        // The row at index 2 is hidden, but the item stays in the list and keeps its position.
        if (position == 2) {
            holder.getConvertView().setVisibility(View.GONE);
        } else {
            holder.getConvertView().setVisibility(View.VISIBLE);
        }

    }

}
