/*
 * Binds SearchTipRootTwo.SearchTips entries into the map search list, one keyword per row.
 * MapSearchTwoActivity fills it with stored search history and empties it while the user types.
 */
package com.braderex.app.map.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.map.bean.SearchTipRootTwo;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

/**
 * 搜索二期
 */
public class MapSearchTwoAdapter extends CommonAdapter<SearchTipRootTwo.SearchTips> {
    public MapSearchTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_map_search_two_item;
    }

    @Override
    public void convert(ViewHolder holder, SearchTipRootTwo.SearchTips model, int position) {
        holder.setText(R.id.tv_map_Search_two_item, model.getKeyword());
    }
}
