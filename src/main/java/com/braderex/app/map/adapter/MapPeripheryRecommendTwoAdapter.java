/*
 * Binds nearby-recommendation sections, each with an icon, a module title and up to four goods
 * names. Tapping the title passes the module name to the listener set through
 * setOnMapPeripheryRecommendTwoTitleListener. Tapping a goods name opens that goods' detail page
 * through TypeHelper, using its conId.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.map.bean.MapPeripheryTwo;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边推荐二期
 */
public class MapPeripheryRecommendTwoAdapter extends CommonAdapter<MapPeripheryTwo> {
    /**
     * Called with no null check when a title is tapped, so it must be set before any title can be
     * tapped.
     */
    OnMapPeripheryRecommendTwoTitleListener onMapPeripheryRecommendTwoTitleListener;

    public MapPeripheryRecommendTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_map_periphery_recommend_two_item;
    }

    @Override
    public void convert(ViewHolder holder, final MapPeripheryTwo model, int position) {
        ImageUtil.loadPicByIv(mContext, model.getImgUrl(), (ImageView) holder.getView(R.id.iv_map_periphery_recommend_item_icon));
        holder.setText(R.id.tv_map_periphery_recommend_item_title, model.getModName());
        //去往更多
        holder.getView(R.id.rl_map_periphery_recommend_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/map/adapter/MapPeripheryRecommendTwoAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                onMapPeripheryRecommendTwoTitleListener.onMapPeripheryRecommendTwoTitleListener(model.getModName());
            }
        });

        // The four goods slots in the row layout set the most goods a row can show.
        ArrayList<TextView> goodsViews = new ArrayList<>();
        goodsViews.add((TextView) holder.getView(R.id.tv_map_periphery_recommend_two_item_one));
        goodsViews.add((TextView) holder.getView(R.id.tv_map_periphery_recommend_two_item_two));
        goodsViews.add((TextView) holder.getView(R.id.tv_map_periphery_recommend_two_item_three));
        goodsViews.add((TextView) holder.getView(R.id.tv_map_periphery_recommend_two_item_four));
        // Every slot is blanked and its listener removed first. A row reused from a section with
        // more goods then shows no stale names and reacts to no stale taps.
        for (TextView goodsView : goodsViews) {
            goodsView.setText("");
            goodsView.setOnClickListener(null);
        }

        if (!EmptyUtils.isEmpty(model.getConList())) {
            // 最多显示与商品视图数量相同的商品
            for (int i = 0; i < model.getConList().size() && i < goodsViews.size(); i++) {
                goodsViews.get(i).setText(model.getConList().get(i).getConName());
                goodsViews.get(i).setOnClickListener(new OnGoodsListener(model.getConList().get(i)));
            }
        }
    }

    /**
     * 商品点击监听
     */
    private class OnGoodsListener implements View.OnClickListener {
        /**
         * Each listener keeps the goods item it was built with, so a tap opens the goods bound
         * when the row was drawn.
         */
        private MapPeripheryTwo.MapPeripheryGoods peripheryGoods;

        public OnGoodsListener(MapPeripheryTwo.MapPeripheryGoods peripheryGoods) {
            this.peripheryGoods = peripheryGoods;
        }

        @Override
        public void onClick(View v) {
            List<Object> list = new ArrayList<>();
            list.add(v);
            MobileDispatcher.monitorListener(list,
                    "com/braderex/app/map/adapter/MapPeripheryRecommendTwoAdapter$OnGoodsListener", "onClick",
                    "onClick(Landroid/view/View;)V");
            TypeHelper.getInstance(mContext).gotoNewGoodsDetail(peripheryGoods.getConId());
        }
    }

    /**
     * 周边推荐二期标题监听接口
     */
    public interface OnMapPeripheryRecommendTwoTitleListener {
        /**
         * Receives the module name of the section whose title was tapped.
         */
        void onMapPeripheryRecommendTwoTitleListener(String title);
    }

    public void setOnMapPeripheryRecommendTwoTitleListener(OnMapPeripheryRecommendTwoTitleListener onMapPeripheryRecommendTwoTitleListener) {
        this.onMapPeripheryRecommendTwoTitleListener = onMapPeripheryRecommendTwoTitleListener;
    }
}
