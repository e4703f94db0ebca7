/*
 * Fills the rows of a sort list from BaseBean items, styling the first row apart from the rest.
 * Each row's root view is itself the TextView that shows the bean's info text.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class SearchTwoSortAdapter extends CommonAdapter<BaseBean> {

    public SearchTwoSortAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_two_sort_item;
    }

    @Override
    public void convert(ViewHolder holder, BaseBean model, int position) {
        // Casts the root view directly, so the row layout's root must be a TextView.
        TextView tvName = (TextView) holder.getConvertView();

        // Position 0 gets 15 sp text in the darker gray_33, and every other row gets 14 sp text in
        // gray_66. Both branches set size and colour, so no row keeps a style set for a different
        // position.
        if(position == 0){
            tvName.setTextSize(15);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_33));
        }else{
            tvName.setTextSize(14);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_66));
        }

        tvName.setText(model.getInfo());
    }
}
