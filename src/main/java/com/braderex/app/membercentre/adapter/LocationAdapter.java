/*
 * Shows nearby map points of interest (PoiInfo) in the layout_location_nearby row. Each row has
 * the location icon, a 附近地址 (nearby address) label, and the point's name and address. The rl_des
 * section is shown on the first row only.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mapapi.search.core.PoiInfo;
import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class LocationAdapter extends CommonAdapter<PoiInfo> {

    public LocationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_location_nearby;
    }

    @Override
    public void convert(ViewHolder holder, PoiInfo model, int position) {
        holder.getView(R.id.iv_address).setBackgroundResource(R.mipmap.icon_loaction_auth);
        holder.setText(R.id.tv_nearby, "附近地址");
        RelativeLayout rl_des = (RelativeLayout) holder.getView(R.id.rl_des);
       // Both branches set visibility, so a row view reused at another position always gets the
       // state for its new position.
       if( position ==0){
           rl_des.setVisibility(View.VISIBLE);
       }else{
           rl_des.setVisibility(View.GONE);
       }
        holder.setText(R.id.tv_name, model.name);
        holder.setText(R.id.tv_address, model.address);


    }
}
