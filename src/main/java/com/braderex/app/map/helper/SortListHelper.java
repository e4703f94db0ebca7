/*
 * Maps a numeric sort type to resource ids for a list screen's title and item layout. It also
 * holds per-type helpers that start a detail screen for a tapped item. The type is fixed at
 * construction, and both lookups index arrays by it.
 */
package com.braderex.app.map.helper;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.serviceshop.act.GoodsDetailsActivity;
import com.braderex.app.map.act.TrademarkServicesDetailActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.adapter.ViewHolder;

/**
 * 周边分类列表帮助类
 *
 */

public class SortListHelper {
    Context context;
    int sortType;
    int[] titleIds ={};
    /**
     * Indexed directly by sortType from 0 to 12; entries of 0 sit at indexes 0, 4, 5 and 12, which
     * getLayoutId never selects because those types fall to its default.
     */
    int[] layoutIds ={
            0,
            R.layout.layout_map_more_service_or_products_item
            ,R.layout.layout_map_more_service_or_products_item,
            R.layout.layout_search_domain_item,
            0,
            0,
            R.layout.layout_search_shop_item,
            R.layout.layout_search_park_item,
            R.layout.layout_search_university_item,
            R.layout.layout_search_innovation_item,
            R.layout.layout_map_expert_item,
            R.layout.layout_map_more_service_or_products_item,
            0,
    };

    public SortListHelper(Context context, int sortType) {
        this.context = context;
        this.sortType = sortType;
    }

    /**
     * Returns -1 for any sortType outside 1..12; for 1..12 it reads titleIds at that index.
     */
    public int getNativeTitle(){
        int native_title = -1;
        switch (sortType){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                native_title = titleIds[sortType];
                break;
        }

        return native_title;
    }

    /**
     * Types 1 to 3 and 6 to 11 use their own layout; every other value, e.g. 0, 4 or 13, falls
     * back to layoutIds[1].
     */
    public int getLayoutId(int fromHolder){
        int resultId ;
        switch (sortType){
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                resultId = layoutIds[sortType];
                break;
            default:
                resultId = layoutIds[1];
        }
        return resultId;
    }

    public void processUi(ViewHolder viewHolder, Object model) {
    }

    private void processExpert(ViewHolder viewHolder,BaseBean model) {
        ImageView ivIcon = viewHolder.getView(R.id.iv_map_more_expert_item_icon);
    }

    private void processService(ViewHolder viewHolder,BaseBean model){}
    private void processProducts(ViewHolder viewHolder,BaseBean model){

    }

    public void onItemClick(Object model) {
    }
    /**
     * Starts GoodsDetailsActivity with no extras; the model argument is not read.
     */
    private void onItemClickExpert(BaseBean model){
        Intent mItent = new Intent(context, GoodsDetailsActivity.class);
        context.startActivity(mItent);
    }
    /**
     * Starts TrademarkServicesDetailActivity, again without passing anything from the model.
     */
    private void onItemClickService(BaseBean model){
        Intent mItent = new Intent(context, TrademarkServicesDetailActivity.class);
        context.startActivity(mItent);

    }
    private void onItemClickProducts(BaseBean model){}
}
