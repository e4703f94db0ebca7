/*
 * Binds each system message item into an item_second_list row, using one of two layouts chosen by
 * the activityType fixed at construction. "message_activity" rows show time and title plus a
 * visible details link, and clicking it hands title, content and date to
 * MsgModuleManager.openMessageDetails. Any other value, null included, shows time, title and
 * content with the link hidden.
 */
package com.braderex.app.message.messagelist.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.lib.common.module.message.router.MsgModuleManager;
import com.braderex.app.lib.common.module.mine.bean.MessageNotifyListBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.message.R;

import java.util.List;

public class SecondMessageListAdapter extends BaseQuickAdapter<MessageNotifyListBean.SysMessagePosBean, BaseViewHolder>{

    private String activityType;

    public SecondMessageListAdapter(@Nullable List<MessageNotifyListBean.SysMessagePosBean> data, String activityType) {
        super(R.layout.item_second_list, data);
        this.activityType = activityType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNotifyListBean.SysMessagePosBean item, int position) {
        // Calling equals on the literal keeps a null activityType from throwing, and null then
        // takes the content-showing branch like any other value.
        if ("message_activity".equals(activityType)) {
            helper.getView(R.id.click_details).setVisibility(View.VISIBLE);
            TextView messageTime = (TextView) helper.getView(R.id.message_adapter_time);
            messageTime.setText(item.getCreateDate());
            TextView messageTitle = (TextView) helper.getView(R.id.message_adapter_title);
            messageTitle.setText(item.getTitle());
            // The lambda captures this row's item, so each rebind replaces the listener with one
            // for the message now shown.
            helper.getView(R.id.click_details).setOnClickListener(v -> forwardMessage(item,v));
        }else{
            helper.getView(R.id.click_details).setVisibility(View.GONE);
            TextView messageTime = (TextView) helper.getView(R.id.message_adapter_time);
            messageTime.setText(item.getCreateDate());
            TextView messageTitle = (TextView) helper.getView(R.id.message_adapter_title);
            messageTitle.setText(item.getTitle());
            TextView messageContent = (TextView) helper.getView(R.id.message_adapter_content);
            messageContent.setText(item.getContent());
        }
    }

    /**
     * Static, so it holds no reference to the adapter; the details screen receives the three
     * values, not the item itself.
     */
    private static void forwardMessage(MessageNotifyListBean.SysMessagePosBean item, View v) {
        MsgModuleManager.openMessageDetails(item.getTitle(),item.getContent(),item.getCreateDate());
    }
}
