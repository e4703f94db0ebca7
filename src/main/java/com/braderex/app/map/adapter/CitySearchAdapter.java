/*
 * Binds CityContacts results into the city search list. Each row of layout_city_search_item shows
 * only the entry's area name, and no other field of the contact.
 */
package com.braderex.app.map.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.map.bean.CityContacts;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

/**
 * 城市搜索适配器
 *
 */
public class CitySearchAdapter extends CommonAdapter<CityContacts> {

    public CitySearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_city_search_item;
    }

    @Override
    public void convert(ViewHolder holder, CityContacts model, int position) {
        holder.setText(R.id.tv_city_search_name, model.getAreaName());
    }

}
