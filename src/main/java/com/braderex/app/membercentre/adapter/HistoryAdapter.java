/*
 * Lists saved AddressBean entries in the shared layout_location_nearby row, showing each entry's
 * title and address.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.braderex.app.R;
import com.braderex.app.membercentre.bean.AddressBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class HistoryAdapter extends CommonAdapter<AddressBean> {

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_location_nearby;
    }

    @Override
    public void convert(ViewHolder holder, AddressBean model, int position) {
        RelativeLayout rl_des = (RelativeLayout)holder.getView(R.id.rl_des);
        // The rl_des section is hidden on every row here. LocationAdapter uses the same layout but
        // shows it on its first row.
        rl_des.setVisibility(View.GONE);
        holder.setText(R.id.tv_name,model.getTitle());
        holder.setText(R.id.tv_address,model.getAddress());

    }
}
