/*
 * Adapter that shows each String item as the text of one row in the search type popup list.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.app.R;

public class SearchTypePopubwindowAdapter extends AbsAdapter<String>{
    public SearchTypePopubwindowAdapter(Context context) {
        super(context, R.layout.search_type_popupwindow_list_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String s, Context context, int position) {
        TextView view = (TextView) viewHolder.getView(R.id.trademark_search_type_popup_list_item_tv);
        // toString is called on each item, so every entry in the list must be non-null.
        view.setText(s.toString());
    }
}
