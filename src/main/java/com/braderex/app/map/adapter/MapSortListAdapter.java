/*
 * Adapts a list of untyped items to rows whose layout and content both come from a SortListHelper,
 * keyed by the sort type fixed at construction.
 */
package com.braderex.app.map.adapter;

import android.content.Context;

import com.braderex.app.map.helper.SortListHelper;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

/**
 * 周边分类列表的适配器：行的布局和内容由 SortListHelper 按分类给出
 */
public class MapSortListAdapter extends CommonAdapter<Object> {
    private SortListHelper sortListHelper;
    private int sortType;

    public MapSortListAdapter(Context context, SortListHelper sortListHelper, int sortType) {
        super(context);
        this.sortListHelper = sortListHelper;
        this.sortType = sortType;
    }

    @Override
    public int getLayoutId() {
        // The layout depends only on sortType, so every row of one adapter uses the same layout.
        return sortListHelper.getLayoutId(sortType);
    }

    @Override
    public void convert(ViewHolder viewHolder, Object model, int position) {
        // Filling the row is left entirely to the helper; this adapter does not cast or inspect
        // the model itself.
        sortListHelper.processUi(viewHolder, model);
    }
}
