/*
 * List adapter for categories that reuses the industry-type row layout but shows the iv_more
 * indicator instead of a check mark, for rows that lead deeper rather than being selected. As in
 * the industry adapter, the divider is hidden on the last row.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.view.View;

import com.braderex.app.R;
import com.braderex.app.membercentre.bean.CategoryBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class ChooseTypeAdapter extends CommonAdapter<CategoryBean.DataBean> {

    public ChooseTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_choose_industry_type;
    }

    @Override
    public void convert(ViewHolder holder, CategoryBean.DataBean model, int position) {
        holder.setText(R.id.tv_type, model.getName());
        // Every row shows the indicator; nothing here depends on the item's state.
        View yesImg = holder.getView(R.id.iv_more);
        yesImg.setVisibility(View.VISIBLE);
        View line = holder.getView(R.id.v_line);
        if (position == getList().size() - 1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
    }
}
