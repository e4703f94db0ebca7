/*
 * Binds each region bean, nested under a city of an Area.DataBean, into the same
 * city_listview_item row used for provinces, showing only its local_name.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Area;
import com.braderex.app.R;

public class RegionsAdapter extends AbsAdapter<Area.DataBean.CitiesBean.RegionsBean> {

    public RegionsAdapter(Context context) {
        super(context, R.layout.city_listview_item);
    }

    @Override
    public void bindDatas(ViewHolder vHolder, Area.DataBean.CitiesBean.RegionsBean data, Context context, int position) {
        TextView textView = (TextView) vHolder.getView(R.id.new_contract_address_popwindow_listview_textview);
        textView.setText(data.local_name);
    }
}
