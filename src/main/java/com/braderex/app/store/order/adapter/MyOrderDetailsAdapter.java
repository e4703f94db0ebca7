/*
 * Fills a row of an order's details list from one service log entry: cover image, goods name,
 * goods type name, original price and quantity. The @BindView fields are filled only if
 * MyOrderDetailsAdapter_ViewBinding is run on this adapter. convert does not use them and instead
 * looks each view up through the holder.
 */
package com.braderex.app.store.order.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.store.order.model.MyOrderModel;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class MyOrderDetailsAdapter extends CommonAdapter<MyOrderModel.DataBean.ServiceLogBean> {
    @BindView(R.id.myorder_details_item_iv)
    ImageView myorderDetailsItemIv;
    @BindView(R.id.myorder_details_item_title_tv)
    TextView myorderDetailsItemTitleTv;
    @BindView(R.id.myorder_details_item_content_tv)
    TextView myorderDetailsItemContentTv;
    @BindView(R.id.myorder_details_item_money_tv)
    TextView myorderDetailsItemMoneyTv;
    @BindView(R.id.myorder_details_item_price_tv)
    TextView myorderDetailsItemPriceTv;
    @BindView(R.id.X)
    TextView X;
    @BindView(R.id.myorder_details_item_number)
    TextView myorderDetailsItemNumber;

    public MyOrderDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_myorder_details_item;
    }

    @Override
    public void convert(ViewHolder holder, MyOrderModel.DataBean.ServiceLogBean model, int position) {
        // mContext is inherited from CommonAdapter; Glide crops the cover to fill the image and
        // shows shopcar_test if loading fails.
        Glide.with(mContext)
                .load(model.getCover())
                .centerCrop()
                .error(R.mipmap.shopcar_test)
                .into((ImageView) holder.getView(R.id.myorder_details_item_iv));
        holder.setText(R.id.myorder_details_item_title_tv, model.getGoodsName());
        holder.setText(R.id.myorder_details_item_content_tv, model.getGoodsTypeName());
        // Price and quantity go through String.valueOf, so they appear without formatting or an
        // "x" prefix.
        holder.setText(R.id.myorder_details_item_price_tv, String.valueOf(model.getGoodsOriginalPrice()));
        holder.setText(R.id.myorder_details_item_number, String.valueOf(model.getGoodsQuantity()));
    }
}
