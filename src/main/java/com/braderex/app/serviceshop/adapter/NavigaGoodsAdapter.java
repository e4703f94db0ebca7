/*
 * Binds navigation goods records into item_goodslist rows: each time CommonAdapter calls convert,
 * it writes the title, a price label and the thumb image.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.servicemall.utils.PriceUtil;
import com.braderex.app.serviceshop.bean.NavigaGoodsBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class NavigaGoodsAdapter extends CommonAdapter<NavigaGoodsBean.DataBean.RecordListBean> {

    public NavigaGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goodslist;
    }

    @Override
    public void convert(ViewHolder holder, NavigaGoodsBean.DataBean.RecordListBean model, int position) {
        holder.setText(R.id.item_goodslist_name, model.getTitle());
        // price is a float, so only an exact 0.0 picks the negotiable label. A price such as 0.01
        // still goes to PriceUtil.getPrice.
        if (model.getPrice() == 0) {
            holder.setText(R.id.item_goodslist_price, "价格面议");
        } else {
            holder.setText(R.id.item_goodslist_price, PriceUtil.getPrice(model.getPrice()));
        }
        // The thumb URL goes through the holder's setImageByUrl rather than through ImageUtil.
        holder.setImageByUrl(R.id.item_goodslist_pic, model.getThumb());

    }
}
