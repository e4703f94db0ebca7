/*
 * Cells for recommended goods: picture, name and price, used by the similar-goods grid.
 */
package com.braderex.app.mall.adapter;

import android.content.Context;

import com.braderex.app.lib.common.module.mall.bean.GoodsRecommendBean;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.mall.R;

public class GoodsRecommendAdapter extends CommonAdapter<GoodsRecommendBean> {

    public GoodsRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_recommend_item;
    }

    @Override
    public void convert(ViewHolder holder, GoodsRecommendBean item, int position) {
        holder.setImageUrl(R.id.iv_search_all_good_item_icon, item.getPic());

        holder.setText(R.id.tv_search_all_good_item_name, item.getName());

        // Zero or negative prices show the negotiable text. This differs from the home list, which
        // tests for exactly 0, so a price of -1 shows as negotiable here.
        if (item.getPrice() <= 0) {
            holder.setText(R.id.tv_search_all_good_item_price, "面议");
        } else {
            holder.setText(R.id.tv_search_all_good_item_price, PriceUtil.formatYuan(item.getPrice()));
        }


    }
}
