/*
 * Fills item_goodslist rows from paged goods records, with the type given to the constructor
 * choosing which optional view each row reveals. Every time a row is bound, convert writes the
 * name, a price label, a buyer count and the cover image.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class GoodsListAdapter extends CommonAdapter<GoodsListBean.DataBean.RecordsBean> {


    /**
     * Accepted type codes. SERVICE_TYPE, or any unlisted value, reveals neither optional view;
     * GOODS_LIST_TYPE reveals the more icon; GOODS_LIST2_TYPE reveals the buy text.
     */
    public static final int SERVICE_TYPE=1;
    public static final int GOODS_LIST_TYPE=2;
    public static final int GOODS_LIST2_TYPE=3;

    private int type;


    private Context context;

    public GoodsListAdapter(Context context,int type) {
        super(context);
        this.type=type;
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goodslist;
    }

    @Override
    public void convert(ViewHolder holder, GoodsListBean.DataBean.RecordsBean model, int position) {
        // Views are only ever switched to VISIBLE, never hidden again. type is fixed for the
        // adapter's life, so every row of one adapter makes the same choice.
        if(type!=SERVICE_TYPE){
            if (type == GOODS_LIST_TYPE) {
                ImageView moreImg = holder.getView(R.id.item_goodslist_more);
                moreImg.setVisibility(View.VISIBLE);

            } else if (type == GOODS_LIST2_TYPE) {
                TextView tvBuy = holder.getView(R.id.item_goodslist_buy);
                tvBuy.setVisibility(View.VISIBLE);
            }

        }

        holder.setText(R.id.item_goodslist_name, model.getItemName());
        // Only a positive price is shown, as the yuan sign followed by the value's own string
        // form. Zero or a negative value shows the negotiable label instead.
        if(model.getBugPrice()>0){
            holder.setText(R.id.item_goodslist_price, "￥"+model.getBugPrice() + "");
        }else{
            holder.setText(R.id.item_goodslist_price, "面议");

        }
        // The buyer count is written even when the buy view stays hidden; for example, 12 gives
        // "12人购买".
        holder.setText(R.id.item_goodslist_buy, model.getBuyCount()+"人购买");
        holder.setImageByUrl(R.id.item_goodslist_pic, model.getCover());

    }


}
