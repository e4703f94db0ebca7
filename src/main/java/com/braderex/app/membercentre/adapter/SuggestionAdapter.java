/*
 * Binds map search suggestions into rows of a nearby-location layout built on the library's
 * CommonAdapter. getLayoutId names the row layout, and convert fills one row from a SuggestionInfo
 * and its position, using a fixed label for every row.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class SuggestionAdapter extends CommonAdapter<SuggestionResult.SuggestionInfo> {
    public SuggestionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_location_nearby;
    }

    @Override
    public void convert(ViewHolder holder, SuggestionResult.SuggestionInfo model, int position) {
        holder.getView(R.id.iv_address).setBackgroundResource(R.mipmap.icon_loaction_auth);
        holder.setText(R.id.tv_nearby,"附近地址");
        RelativeLayout rl_des = (RelativeLayout) holder.getView(R.id.rl_des);
        // Only the first row shows the rl_des block, so it appears once above the rest of the
        // list.
        if (position == 0) {
            rl_des.setVisibility(View.VISIBLE);
        } else {
            rl_des.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name,model.key);
        // This is plain string concatenation, so a null city, district or key appears as the text
        // null.
        holder.setText(R.id.tv_address,model.city+model.district+model.key);
    }
}
