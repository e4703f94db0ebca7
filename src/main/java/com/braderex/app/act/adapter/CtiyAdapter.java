/*
 * Lists the cities of an Area response, one text row per CitiesBean, showing only its local_name.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Area;
import com.braderex.app.R;

public class CtiyAdapter extends AbsAdapter<Area.DataBean.CitiesBean> {
    public CtiyAdapter(Context context) {
        super(context, R.layout.city_listview_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Area.DataBean.CitiesBean data, Context context, int position) {
        TextView textView = viewHolder.getView(R.id.new_contract_address_popwindow_listview_textview);
        // Only local_name is shown; nothing else from the city bean reaches the view.
        textView.setText(data.local_name);
    }
}
