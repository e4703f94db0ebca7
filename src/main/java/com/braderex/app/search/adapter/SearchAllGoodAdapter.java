/*
 * Binds goods search results into search_all_good_item rows, filling the name, price and icon of
 * each SearchGoodBean through the ViewHolder.
 */
package com.braderex.app.search.adapter;

import android.content.Context;

import com.braderex.app.lib.common.module.search.bean.SearchGoodBean;
import com.braderex.app.search.R;
import com.braderex.app.search.adapter.holder.ViewHolder;
import com.braderex.common.basic.util.EmptyUtils;

public class SearchAllGoodAdapter extends CommonAdapter<SearchGoodBean> {
    public SearchAllGoodAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_all_good_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, SearchGoodBean bean, int position) {
        // Each field is written in both branches, so a row does not keep text or an image from an
        // earlier binding.
        if (EmptyUtils.isEmpty(bean.getName())) {
            viewHolder.setText4(R.id.tv_search_all_good_item_name, "");
        } else {
            viewHolder.setText4(R.id.tv_search_all_good_item_name, bean.getName());
        }

        if (EmptyUtils.isEmpty(bean.getPrice())) {
            // A missing price shows the placeholder text instead of a currency sign. Otherwise "¥"
            // is prefixed, so "12.5" appears as "¥12.5".
            viewHolder.setText4(R.id.tv_search_all_good_item_price, "暂无");
        } else {
            viewHolder.setText4(R.id.tv_search_all_good_item_price, "¥" + bean.getPrice());
        }

        // Without an icon URL the bundled default image is set and nothing is loaded.
        if (EmptyUtils.isEmpty(bean.getIcon())) {
            viewHolder.setImageResource(R.id.iv_search_all_good_item_icon, R.mipmap.default_icon);
        } else {
            viewHolder.setImageUrl(R.id.iv_search_all_good_item_icon, bean.getIcon());
        }
    }

}
