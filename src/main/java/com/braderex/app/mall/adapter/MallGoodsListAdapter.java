/*
 * Shows a RecyclerView grid or list of goods records, one MallGoodsListHolder per entry.
 * onCreateViewHolder and onBindViewHolder delegate to the public newHolder and bindHolder.
 * bindHolder casts each item to NavigaGoodsBean.RecordListBean, sets the title and price, and
 * loads the thumbnail with a default icon as placeholder.
 */
package com.braderex.app.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braderex.app.lib.common.module.mall.bean.NavigaGoodsBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.mall.R;
import com.braderex.app.mall.adapter.holder.MallGoodsListHolder;

import java.util.List;

public class MallGoodsListAdapter extends BaseRecyclerViewAdapter {

    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from newHolder, so the cast to MallGoodsListHolder holds for every
        // view type.
        bindHolder((MallGoodsListHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return newHolder(parent, viewType);
    }

    public MallGoodsListAdapter(Context context,List<NavigaGoodsBean.RecordListBean> items ) {
        super(items);
        this.context=context;
    }

    public MallGoodsListHolder newHolder(ViewGroup parent,int viewType){
        return new MallGoodsListHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(MallGoodsListHolder holder,int position){
        super.onBindViewHolder(holder, position);
        // The raw superclass stores plain Objects, so every item must be a RecordListBean, as the
        // constructor's parameter type implies.
        NavigaGoodsBean.RecordListBean data = (NavigaGoodsBean.RecordListBean) items.get(position);
        holder.getTvGoodsName().setText(data.getTitle());
        // A zero price shows "price negotiable" in place of an amount; any other price is
        // formatted through PriceUtil.formatYuan.
        if (data.getPrice() == 0.0f){
            holder.getTvGoodsPrice().setText("价格面议");
        }else {
            holder.getTvGoodsPrice().setText(PriceUtil.formatYuan(data.getPrice()));
        }
        ImageLoader.loadImage3(context,data.getThumb(),R.mipmap.default_icon, holder.getIvGoodsPic());
    }
}
