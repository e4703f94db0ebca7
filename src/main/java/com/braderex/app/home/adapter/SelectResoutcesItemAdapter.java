/*
 * Grid adapter over a list of NewHomeInformationBean.HotShopBean.ListBean. getView() reuses cell
 * views through a ViewHold tag, then loads each shop's imageUrl with ImageUtil and sets its name.
 * The list passed to the constructor is held as is, so its size at each getCount() call decides
 * how many cells show.
 */
package com.braderex.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.home.bean.NewHomeInformationBean;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;

/**
 * 精选资源：每格显示店铺图片和名称
 */
public class SelectResoutcesItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The same object the caller passed; nothing here copies it.
     */
    private ArrayList<NewHomeInformationBean.HotShopBean.ListBean> shopList;

    public SelectResoutcesItemAdapter(Context mContext, ArrayList<NewHomeInformationBean.HotShopBean.ListBean> shopList) {
        this.mContext = mContext;
        this.shopList = shopList;
    }

    @Override
    public int getCount() {
        // A null list shows as zero items instead of throwing.
        return shopList == null ? 0 : shopList.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes position is within the range getCount() reports.
        return shopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // A new cell inflates adapter_newset_select_resources and stores its two views in a
        // ViewHold tag; recycled cells reuse the tag and skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_newset_select_resources, null);
            viewHold = new ViewHold();
            viewHold.select_resources_icon = (ImageView) convertView.findViewById(R.id.select_resources_icon);
            viewHold.select_resources_name = (TextView) convertView.findViewById(R.id.select_resources_name);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // The image and name are set on every call, recycled cell or not, so a reused cell does
        // not keep the previous shop's values.
        NewHomeInformationBean.HotShopBean.ListBean listBean = shopList.get(position);
        ImageUtil.loadPicByIv(mContext, listBean.getImageUrl(), viewHold.select_resources_icon);
        viewHold.select_resources_name.setText(listBean.getName());
        return convertView;
    }

    class ViewHold {
        ImageView select_resources_icon;
        TextView select_resources_name;
    }
}
