/*
 * Shows one plain string per row, written into the title view of the demand_list_item_two layout.
 */
package com.braderex.app.demandcentre.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class MineAdapter extends CommonAdapter<String> {


    public MineAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.demand_list_item_two;
    }

    @Override
    public void convert(ViewHolder holder, String model, int position) {
        // The string is set as given, with no trimming or length cap.
        holder.setText(R.id.title, model);
    }


}
