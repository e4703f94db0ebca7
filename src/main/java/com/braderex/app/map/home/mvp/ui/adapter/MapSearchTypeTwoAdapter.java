/*
 * Text-only counterpart of the icon category adapter. Each item shows the category name and sets
 * the hot flag's visibility from whether hot equals 1, so no Context or image loading is needed.
 */
package com.braderex.app.map.home.mvp.ui.adapter;

import com.braderex.app.lib.common.module.map.bean.MapSearchType;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.map.R;

import java.util.List;

public class MapSearchTypeTwoAdapter extends BaseQuickAdapter<MapSearchType, BaseViewHolder>{
    public MapSearchTypeTwoAdapter(List<MapSearchType> data) {
        super(R.layout.item_search_type_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapSearchType item, int position) {
        helper.setText(R.id.tv_type_name, item.getNavName());
        helper.setGone(R.id.iv_hot_flag, item.getHot() == 1);
    }

}
