/*
 * Binds private-letter notifications into a list row, filling the title, the content, the creation
 * time and an avatar loaded by URL through the base view holder.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.List;

/**
 * 私信适配器
 */

public class NotifyCenterMyPriLetterAdapter extends CommonAdapter<NotifyListBean.NotifyBean> {
/**
 * A reference to the context kept by this adapter. It is not read by the methods here.
 */
private Context context;
    public NotifyCenterMyPriLetterAdapter(Context context, List<NotifyListBean.NotifyBean> data) {
        super(context);
        setList(data);
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_notify_priletter_item;
    }

    @Override
    public void convert(ViewHolder holder, NotifyListBean.NotifyBean model, int position) {
        // The title, the content and the time are set on every bind, so no text from an earlier
        // entry stays in a reused row.
        holder.setText(R.id.tv_notify_system_title,model.getTitle());

        holder.setText(R.id.tv_notify_system_content,model.getContent());

        holder.setText(R.id.tv_notify_system_time,model.getCreateDate());
        holder.setImageByUrl(R.id.iv_notify_mypriletter_logo,model.getAvatar());
    }
}
