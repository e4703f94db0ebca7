/*
 * Binds home-page goods entries from the shop home data into item_goodslist rows. CommonAdapter
 * takes the row layout from getLayoutId and calls convert once per row, which fills the name, a
 * price label and the picture.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.servicemall.utils.PriceUtil;
import com.braderex.app.serviceshop.bean.ShopHomeBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ImageUtil;

public class GoodsHomeListAdapter extends CommonAdapter<ShopHomeBean.DataBean.MoudlelistBean
        .TaglistBean.GoodslistBean> {

    public GoodsHomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goodslist;
    }

    @Override
    public void convert(ViewHolder holder, ShopHomeBean.DataBean.MoudlelistBean
            .TaglistBean.GoodslistBean model, int position) {
        holder.setText(R.id.item_goodslist_name, model.getGoodsname());
        // Only a price of exactly 0 shows the negotiable-price label. Any other value, negative
        // ones included, is turned into text by PriceUtil.getPrice.
        if (model.getPrice() == 0) {
            holder.setText(R.id.item_goodslist_price, "价格面议");
        } else {
            holder.setText(R.id.item_goodslist_price, PriceUtil.getPrice(model.getPrice()));
        }
        ImageView view = holder.getView(R.id.item_goodslist_pic);
        // mContext is the context kept by CommonAdapter; ImageUtil loads the goodspic URL into
        // this row's image view.
        ImageUtil.loadPicByIv(mContext, model.getGoodspic(), view);

    }
}
