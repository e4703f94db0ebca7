/*
 * Displays system notifications as swipeable rows. Each row pairs a content view with a hidden
 * delete view inside a SwipeItemLayout. Rows are built once, with their text views cached in a tag
 * holder, and then rebound on each call. The bound values are HTML content, the creation time and
 * a read-state label colored by the notification's read flag. Tapping delete reports the click to
 * MobileDispatcher and then passes the notification at that position to the caller's DeleCallBack.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class NotifyCenterSystemAdapter extends BaseAdapter {

    private Context mContext = null;

    /**
     * Receives the notification whose delete view was tapped. It must not be null, because it is
     * called without a check.
     */
    private DeleCallBack deleCallBack;

    private List<NotifyListBean.NotifyBean> mData;

    public NotifyCenterSystemAdapter(Context context, List<NotifyListBean.NotifyBean> data, DeleCallBack deleCallBack) {
        this.mContext = context;
        this.mData = data;
        this.deleCallBack = deleCallBack;
    }

    /**
     * This empties the previously held list in place before switching to data. mData must not be
     * null here. Passing the list it already holds keeps its contents.
     */
    public void setData(List<NotifyListBean.NotifyBean> data) {
        if (this.mData != data) this.mData.clear();
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids do not stay with a notification after the
        // list changes.
        return position;
    }


    /**
     * Implemented by the screen that owns the list. The screen decides how to remove the
     * notification and then supplies the new data through setData.
     */
    public static interface DeleCallBack {
        void deleteCallBack(NotifyListBean.NotifyBean notifyBean);
    }


    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        final ViewHolder holder;

        // Both layouts are inflated and wrapped only when there is no view to reuse. A reused view
        // is expected to carry this adapter's holder as its tag.
        if (contentView == null) {
            holder = new ViewHolder();

            View view01 = LayoutInflater.from(mContext).inflate(R.layout.layout_notify_system_item, parent, false);

            View view02 = LayoutInflater.from(mContext).inflate(R.layout.layout_notify_system_item_del, parent, false);
            holder.del = (TextView) view02.findViewById(R.id.tv_nsystem_item_del);

            holder.time = (TextView) view01.findViewById(R.id.tv_nsystem_item_createtime);
            holder.body = (TextView) view01.findViewById(R.id.tv_nsystem_item_content);

            holder.readstate = (TextView) view01.findViewById(R.id.tv_readstate);
            // The content view comes first and the delete view second. The two null arguments
            // leave the remaining SwipeItemLayout parameters unset.
            contentView = new SwipeItemLayout(view01, view02, null, null);

            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        // The content is wrapped in html tags and parsed, so markup sent in the notification is
        // rendered rather than shown as raw text.
        CharSequence str =Html.fromHtml("<html>"+mData.get(position).getContent()+"</html>");

        holder.body.setText(str);

        holder.time.setText(mData.get(position).getCreateDate());


        // "0" means unread, which shows a red label; any other value shows the read label in gray.
        // The read state must not be null, because equals is called on it.
        if (mData.get(position).getReadstate().equals("0")) {
            holder.readstate.setText("未读");
            holder.readstate.setTextColor(mContext.getResources().getColor(R.color.red_ff3));
        } else {
            holder.readstate.setText("已读");
            holder.readstate.setTextColor(mContext.getResources().getColor(R.color.gray_5d));
        }

        // A new listener is attached on each bind so the click uses this row's current position
        // and not one from an earlier bind.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                // The clicked view and the listener's class and method descriptor are handed to
                // MobileDispatcher before the delete callback runs.
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/NotifyCenterSystemAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The item is looked up when the tap happens, so it is whatever notification is at
                // this position in the list at that moment.
                deleCallBack.deleteCallBack(mData.get(position));
            }
        });

        return contentView;
    }

    /**
     * Caches the row's text views so that rebinding skips findViewById. The instance is stored as
     * the row's tag.
     */
    class ViewHolder {
        TextView body;
        TextView time;
        TextView readstate;
        TextView del;
    }


}
