/*
 * Shows each history search string, unchanged, in the one text view of its row.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.app.R;

public class HistorySearchAdapter extends AbsAdapter<String> {


    public HistorySearchAdapter(Context context) {
        super(context, R.layout.history_rearch_list_item);
    }


    @Override
    public void bindDatas(ViewHolder holder, String data, Context cxt, int position) {
        TextView history_text = holder.getView(R.id.history_rearch_list_item_textview);
        // toString on a String returns the same text; a null entry would throw here.
        history_text.setText(data.toString());
    }
}
