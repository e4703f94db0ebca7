/*
 * Shows a list of plain strings, one per row, in the city list item's single text view.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.app.R;

public class PopupWindowCityAdapter extends AbsAdapter<String> {

    public PopupWindowCityAdapter(Context context) {
        super(context, R.layout.city_listview_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String data, Context context, int position) {
        // Shows the string as it is, with no null check or formatting.
        TextView tv = (TextView) viewHolder.getView(R.id.new_contract_address_popwindow_listview_textview);
        tv.setText(data);

    }
}
