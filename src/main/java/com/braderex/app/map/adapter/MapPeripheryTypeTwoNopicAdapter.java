/*
 * Text-only counterpart of the picture adapter. It serves MapTypeTwo entries as rows with a name
 * and a hot badge, using layout_map_periphery_typenopic_two_item and no icon.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.map.bean.MapTypeTwo;
import com.braderex.app.orm.dao.MapTypeDaoTwo;

import java.util.List;

/**
 * 周边类型（无图）
 */
public class MapPeripheryTypeTwoNopicAdapter extends BaseAdapter {
    private MapTypeDaoTwo typeDaoTwo;
    private List<MapTypeTwo> mapTypeTwos;
    private Context context;


    /**
     * The given list is held by reference, not copied, and supplies the count, order and items. It
     * must not be null, because getCount reads its size.
     */
    public MapPeripheryTypeTwoNopicAdapter(Context context, List<MapTypeTwo> typeDao) {
        this.context = context;
        mapTypeTwos = typeDao;

    }

    private void getList() {
        mapTypeTwos = typeDaoTwo.queryAll();
    }

    @Override
    public int getCount() {
        return mapTypeTwos.size();
    }

    @Override
    public MapTypeTwo getItem(int position) {
        return mapTypeTwos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // This uses the text-only layout, with no icon loaded. A view is inflated only when
            // none is supplied; every row is filled below.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_map_periphery_typenopic_two_item, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_map_periphery_typenopic_two_item);
        ImageView ivHot = (ImageView) convertView.findViewById(R.id.iv_hot);
        // A hot value of 1 shows the badge and any other value hides it. Both branches set it, so
        // a reused view does not keep the earlier state.
        if (this.getItem(position).getHot() == 1) {
            ivHot.setVisibility(View.VISIBLE);
        } else {
            ivHot.setVisibility(View.GONE);
        }
        tvName.setText(this.getItem(position).getNavName());
        return convertView;
    }
}
