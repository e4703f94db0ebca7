/*
 * Binds AreaBean rows for a city list. Each row shows the area name, plus a nameSort header only
 * where it differs from the previous row's nameSort.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.orm.model.AreaBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

/**
 * 城市列表适配器
 *
 */
public class CityListAdapter extends CommonAdapter<AreaBean> {

    public CityListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_city_list_item;
    }

    @Override
    public void convert(ViewHolder holder, AreaBean model, int position) {
        LinearLayout llCode = (LinearLayout) holder.getView(R.id.ll_city_item_code);
        TextView cityCode = (TextView) holder.getView(R.id.tv_city_item_code);
        holder.setText(R.id.tv_city_item_name,model.getAreaName());

        String currentStr=model.getNameSort();
        String previewStr;
        // Row 0 is compared with a single space, so it gets a header unless its own nameSort is a
        // space. For example, nameSort values A, A, B put headers on rows 0 and 2.
        if((position-1)>=0){
            previewStr=list.get(position-1).getNameSort();
        }else {
            previewStr=" ";
        }

        if(!previewStr.equals(currentStr)){
            llCode.setVisibility(View.VISIBLE);
            cityCode.setText(currentStr);
        }else {
            llCode.setVisibility(View.GONE);
        }

        // Headers on the first two rows are bold and all others are normal. Both branches set the
        // style, so a reused row does not keep an earlier one.
        if(position==0||position==1){
            cityCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            cityCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
