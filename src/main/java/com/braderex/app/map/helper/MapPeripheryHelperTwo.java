/*
 * Keeps one shared instance of each list adapter for the nearby screen, plus a title layout
 * reference. Each adapter is built lazily from the Context given at construction the first time
 * its getter runs. Later calls return that same object until a setter replaces it, so all callers
 * share one adapter.
 */
package com.braderex.app.map.helper;

import android.content.Context;

import com.braderex.app.map.adapter.MapPeripheryRecommendTwoAdapter;
import com.braderex.app.map.adapter.MapPeripheryTypeTwoAdapter;
import com.braderex.app.map.adapter.MapPeripheryTypeTwoNopicAdapter;
import com.braderex.app.map.adapter.MapShopTwoAdapter;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Desc:附近二期专用
 */
public class MapPeripheryHelperTwo {
    /**
     * Passed to every adapter the getters below build, so it should be set before any getter is
     * first called.
     */
    private Context mContext;

    public MapPeripheryHelperTwo(Context mContext) {
        this.mContext = mContext;
    }


    private MapPeripheryRecommendTwoAdapter recommendAdapter;
    private PercentRelativeLayout rlTitle;
    private MapPeripheryTypeTwoAdapter typeAdapter;
    private MapShopTwoAdapter shopAdapter;
    private MapPeripheryTypeTwoNopicAdapter typeNopicAdapter;


    public PercentRelativeLayout getRlTitle() {
        return rlTitle;
    }

    public void setRlTitle(PercentRelativeLayout rlTitle) {
        this.rlTitle = rlTitle;
    }

    public MapPeripheryRecommendTwoAdapter getRecommendAdapter() {
        // Built only on the first call; later calls return this cached instance.
        if (recommendAdapter == null) {
            recommendAdapter = new MapPeripheryRecommendTwoAdapter(mContext);
        }
        return recommendAdapter;
    }

    /**
     * Replaces the cached adapter; passing null makes the next getRecommendAdapter call build a
     * new one.
     */
    public void setRecommendAdapter(MapPeripheryRecommendTwoAdapter recommendAdapter) {
        this.recommendAdapter = recommendAdapter;
    }

    public MapPeripheryTypeTwoAdapter getTypeAdapter() {
        if (typeAdapter == null) {
            typeAdapter = new MapPeripheryTypeTwoAdapter(mContext);
        }
        return typeAdapter;
    }

    public void setTypeAdapter(MapPeripheryTypeTwoAdapter typeAdapter) {
        this.typeAdapter = typeAdapter;
    }

    public MapShopTwoAdapter getShopAdapter() {
        if(shopAdapter==null){
            // The second constructor argument is false here, while the search result helper builds
            // its shop adapter with true.
            shopAdapter = new MapShopTwoAdapter(mContext,false);
        }
        return shopAdapter;
    }

    public void setShopAdapter(MapShopTwoAdapter shopAdapter) {
        this.shopAdapter = shopAdapter;
    }

}
