/*
 * City list adapter that shows each area name and adds a letter header above the first row of each
 * group. A row gets a header when its nameSort differs from the row before it, so the list must
 * already be sorted by nameSort for each letter to appear only once.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.orm.model.AreaBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class CityListAdapter extends CommonAdapter<AreaBean> {

    public CityListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_location_item;
    }

    @Override
    public void convert(ViewHolder holder, AreaBean model, int position) {
        TextView cityCode = (TextView) holder.getView(R.id.tv_city_item_code);
        holder.setText(R.id.tv_location, model.getAreaName());
        String currentStr = model.getNameSort();
        String previewStr;
        // The first row has no previous item, so it is compared against a single space and
        // normally shows its header.
        if (position - 1 >= 0) {
            previewStr = list.get(position - 1).getNameSort();
        } else {
            previewStr = " ";
        }
        // For nameSort values A, A, B the headers appear at positions 0 and 2 and are hidden at
        // position 1.
        if (!previewStr.equals(currentStr)) {
            cityCode.setVisibility(View.VISIBLE);
            cityCode.setText(currentStr);
        } else {
            cityCode.setVisibility(View.GONE);
        }
    }
}
