/*
 * Binds goods records to item_goodslist rows through CommonAdapter, which inflates the layout and
 * calls convert for each record. convert sets the title, the price or a negotiable-price label,
 * and the thumbnail URL.
 */
package com.braderex.app.mall.adapter;

import android.content.Context;

import com.braderex.app.lib.common.module.mall.bean.NavigaGoodsBean;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.mall.R;

public class NavigaGoodsAdapter extends CommonAdapter<NavigaGoodsBean.RecordListBean>  {


    public NavigaGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goodslist;
    }

    @Override
    public void convert(ViewHolder holder, NavigaGoodsBean.RecordListBean recordListBean, int position) {
        holder.setText(R.id.item_goodslist_name, recordListBean.getTitle());
        // A zero price shows "price negotiable", the same rule MallGoodsListAdapter applies; any
        // other price is formatted through PriceUtil.formatYuan.
        if (recordListBean.getPrice() == 0.0f){
            holder.setText(R.id.item_goodslist_price, "价格面议");
        }else {
            holder.setText(R.id.item_goodslist_price, PriceUtil.formatYuan(recordListBean.getPrice()));
        }
        holder.setImageUrl(R.id.item_goodslist_pic, recordListBean.getThumb());
    }

}
