/*
 * Grid adapter showing one image per BodyBean, using the caller's list for its count and items. A
 * row is inflated once and tagged with a holder that caches its ImageView. Recycled rows only have
 * the new image URL loaded.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.BodyBean;
import com.braderex.app.R;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.List;

/**
 * 频道页图片格子：每格一张图片
 */
public class ChannelItemOneAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is kept as is, not copied.
     */
    private List<BodyBean> items;

    public ChannelItemOneAdapter(Context context, List<BodyBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler vh;
        if (convertView == null) {
            vh = new ViewHodler();
            // Inflated without a parent, so the layout params in the root XML are not applied.
            convertView = View.inflate(context, R.layout.item_channel_adapter_imageview, null);
            vh.imageView = (ImageView) convertView.findViewById(R.id.item_img);
            convertView.setTag(vh);
        } else {
            vh = (ViewHodler) convertView.getTag();
        }
        // Runs on every bind, recycled rows included, with the URL for the current position.
        ImageUtil.loadPicByIv(context, items.get(position).imageUrl, vh.imageView);
        return convertView;
    }

    class ViewHodler {
        ImageView imageView;
    }
}
