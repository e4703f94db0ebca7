/*
 * Binds MapTypeTwo entries through CommonAdapter. Each row shows the type's nav name, its image
 * loaded from imgUrl, and a hot badge.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.map.bean.MapTypeTwo;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.List;

/**
 * 周边类型2
 */
public class MapPeripheryTypeTwoAdapter extends CommonAdapter<MapTypeTwo> {
    public MapPeripheryTypeTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public void setList(List<MapTypeTwo> list) {
        super.setList(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_map_periphery_type_two_item;
    }

    @Override
    public void convert(ViewHolder holder, MapTypeTwo model, int position) {
        ImageView ivHot = (ImageView) holder.getView(R.id.iv_hot);
        // The badge shows only when hot equals 1 and is hidden for any other value. Both branches
        // set it, so a reused view is always correct.
        if(model.getHot()==1){
            ivHot.setVisibility(View.VISIBLE);
        }else {
            ivHot.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_map_periphery_type_two_item, model.getNavName());
        holder.setImageByUrl(R.id.iv_map_periphery_type_two_item, model.getImgUrl());
    }
}
