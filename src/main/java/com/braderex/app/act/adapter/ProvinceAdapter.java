/*
 * Binds each Area.DataBean into a city_listview_item row, showing only its local_name in the row's
 * text view and keeping nothing between binds.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Area;
import com.braderex.app.R;

public class ProvinceAdapter extends AbsAdapter<Area.DataBean> {

    public ProvinceAdapter(Context context) {
        super(context, R.layout.city_listview_item);
    }

    @Override
    public void bindDatas(ViewHolder vHolder, Area.DataBean data, Context context, int position) {
        TextView textView = (TextView) vHolder.getView(R.id.new_contract_address_popwindow_listview_textview);
        textView.setText(data.local_name);
    }
}
