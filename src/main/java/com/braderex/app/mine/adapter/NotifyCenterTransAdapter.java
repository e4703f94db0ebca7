/*
 * Shows transaction notifications as swipeable rows. Each row pairs the system-item content layout
 * with a delete view inside a SwipeItemLayout and keeps its text views in a tag holder. Each bind
 * sets plain-text content, the title in a tag label that is made visible, and the creation time.
 * Tapping delete reports the click to MobileDispatcher and then passes the notification at that
 * row's position to the caller's DelCallBack.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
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

public class NotifyCenterTransAdapter extends BaseAdapter{
    private Context mContext = null;

    private DelCallBack delCallBack;

    /**
     * The list being shown. It is replaced through setData and read on every bind and click.
     */
    private List<NotifyListBean.NotifyBean> mData = null;

    public NotifyCenterTransAdapter(Context context, List<NotifyListBean.NotifyBean> data, DelCallBack delCallBack){
        this.mContext = context;
        this.mData = data;
        this.delCallBack = delCallBack;
    }

    /**
     * This empties the previously held list in place before switching to data. mData must not be
     * null here, and passing the list it already holds keeps its contents.
     */
    public void setData(List<NotifyListBean.NotifyBean> data){
        if (this.mData != data) this.mData.clear();
        this.mData = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so it is not a stable id for any notification.
        return position;
    }

    /**
     * The owner of the list handles the deletion. It gets the notification whose delete view was
     * tapped.
     */
    public interface DelCallBack{
        void deleteCallBack(NotifyListBean.NotifyBean notifyBean);
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        final ViewHolder holder;

        if (contentView == null) {
            holder = new ViewHolder();

            View view01 = LayoutInflater.from(mContext).inflate(R.layout.layout_notify_system_item, parent, false);

            View view02 = LayoutInflater.from(mContext).inflate(R.layout.layout_notify_system_item_del, parent, false);

            holder.del = (TextView) view02.findViewById(R.id.tv_nsystem_item_del);
            holder.time = (TextView)view01.findViewById(R.id.tv_nsystem_item_createtime);

            // The tag label is hidden in the shared layout and is shown here once, when the row is
            // built. It stays visible when the row is reused.
            holder.tag = (TextView)view01.findViewById(R.id.tv_ntransaction_item_tag);
            holder.tag.setVisibility(View.VISIBLE);

            holder.body = (TextView)view01.findViewById(R.id.tv_nsystem_item_content);
            contentView = new SwipeItemLayout(view01, view02, null, null);

            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        // Unlike the system list, the content is set as plain text without HTML parsing, and the
        // title goes into the tag label.
        holder.body.setText(mData.get(position).getContent());
        holder.tag.setText(mData.get(position).getTitle());
        holder.time.setText(mData.get(position).getCreateDate());


        // The listener is replaced on every bind so a reused row deletes its current item.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                // The click is passed to MobileDispatcher with this listener's class and method
                // descriptor before the callback is called.
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/NotifyCenterTransAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The notification is read from the list at click time by position. It is whatever
                // item holds that index when the tap happens.
                delCallBack.deleteCallBack(mData.get(position));
            }
        });

        return contentView;
    }

    class ViewHolder {
        TextView body;
        TextView tag;
        TextView time;
        TextView del;
    }
}
