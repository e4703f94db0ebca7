/*
 * Contract for one kind of chat row: it reports its view type, inflates or reuses a row view, and
 * fills a BaseHolder from a message at a list position.
 */
package com.braderex.app.im.chat.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.moor.imkf.model.entity.FromToMessage;
import com.braderex.app.im.chat.holder.BaseHolder;

/**
 * 绘制ItemView接口
 */

public interface IChatRow {

    int getChatViewType();

    View buildChatView(LayoutInflater inflater, View convertView);

    void buildChattingBaseData(Context context, BaseHolder holder, FromToMessage msg, int position);
}
