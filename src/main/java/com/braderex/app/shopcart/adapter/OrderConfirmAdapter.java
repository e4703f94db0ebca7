/*
 * Lists the cart items being ordered, binding each one's cover image, name, formatted price and
 * quantity into the order item layout.
 */
package com.braderex.app.shopcart.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.shopcart.model.ShoppingModel;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class OrderConfirmAdapter extends CommonAdapter<ShoppingModel.DataBean.CartBean> {
    public OrderConfirmAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_item;
    }

    @Override
    public void convert(ViewHolder holder, ShoppingModel.DataBean.CartBean model, int position) {
        // Glide loads the cover cropped to fill the image view and shows the shopcar_test image if
        // loading fails.
        Glide.with(mContext)
                .load(model.getCover())
                .centerCrop()
                .error(R.mipmap.shopcar_test)
                .into((ImageView)holder.getView(R.id.order_item_iv));
        holder.setText(R.id.order_title_tv,model.getGoodName());
        holder.setText(R.id.order_price_tv, StringUtils.getPrice(model.getGoodPrice()));
        // Quantity is converted to a string so setText receives text rather than a number.
        holder.setText(R.id.order_number,String.valueOf(model.getGoodsQuantity()));
    }
}
