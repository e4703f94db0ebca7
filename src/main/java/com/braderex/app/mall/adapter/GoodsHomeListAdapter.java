/*
 * Grid or list cells for goods on the home tag list, showing name, price and picture in a fixed
 * layout.
 */
package com.braderex.app.mall.adapter;

import android.content.Context;

import com.braderex.app.lib.common.module.mall.bean.TaglistBean;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.mall.R;

public class GoodsHomeListAdapter extends CommonAdapter<TaglistBean.GoodslistBean> {

    public GoodsHomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goodslist;

    }


    @Override
    public void convert(ViewHolder holder, TaglistBean.GoodslistBean item, int position) {
        holder.setText(R.id.item_goodslist_name, item.getGoodsname());
        // A price of exactly 0 shows the negotiable-price text; any other value, negative
        // included, goes through the yuan formatter.
        if (item.getPrice() == 0) {
            holder.setText(R.id.item_goodslist_price, "价格面议");
        } else {
            holder.setText(R.id.item_goodslist_price, PriceUtil.formatYuan(item.getPrice()));
        }
        holder.setImageUrl(R.id.item_goodslist_pic, item.getGoodspic());

    }
}
