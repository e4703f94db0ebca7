/*
 * Holds the views of the map search result screen so other code can share them through getters and
 * setters: the tip bar, the no-result scroll view, the keyword suggestion layout, the result list
 * and the tip text. These view references are only what a caller has stored, and they stay null
 * until set. The shop adapter and a layout params object are instead created lazily on first
 * request and reused afterwards.
 */
package com.braderex.app.map.helper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.map.adapter.MapShopTwoAdapter;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MapSearchResultHelperTwo {
    /**
     * Used only when getShopAdapter has to build the adapter.
     */
    private Context mContext;

    public MapSearchResultHelperTwo(Context mContext) {
        this.mContext = mContext;
    }

    private PercentLinearLayout llTip;
    private ScrollView svNoResult;
    private LinearLineWrapLayout llChangeKeyWord;
    private PullToRefreshListView lvResult;
    private TextView tvTip;
    private LinearLayout.LayoutParams layoutParams;
    private MapShopTwoAdapter shopAdapter;

    public PercentLinearLayout getLlTip() {
        return llTip;
    }

    public void setLlTip(PercentLinearLayout llTip) {
        this.llTip = llTip;
    }

    public ScrollView getSvNoResult() {
        return svNoResult;
    }

    public void setSvNoResult(ScrollView svNoResult) {
        this.svNoResult = svNoResult;
    }

    public LinearLineWrapLayout getLlChangeKeyWord() {
        return llChangeKeyWord;
    }

    public void setLlChangeKeyWord(LinearLineWrapLayout llChangeKeyWord) {
        this.llChangeKeyWord = llChangeKeyWord;
    }

    public PullToRefreshListView getLvResult() {
        return lvResult;
    }

    public void setLvResult(PullToRefreshListView lvResult) {
        this.lvResult = lvResult;
    }

    public TextView getTvTip() {
        return tvTip;
    }

    public void setTvTip(TextView tvTip) {
        this.tvTip = tvTip;
    }

    public MapShopTwoAdapter getShopAdapter() {
        if(shopAdapter==null){
            // Built with true, unlike the nearby helper's shop adapter, which passes false. It is
            // cached, so every caller gets the same instance.
            shopAdapter = new MapShopTwoAdapter(mContext,true);
        }
        return shopAdapter;
    }

    public void setShopAdapter(MapShopTwoAdapter shopAdapter) {
        this.shopAdapter = shopAdapter;
    }


    /**
     * Full width and content height. The same object is returned on every call, so a change one
     * caller makes to it is seen by every later caller.
     */
    public LinearLayout.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return layoutParams;
    }

    /**
     * Setting null makes the next getLayoutParams call build a fresh default; views already given
     * the old object keep it.
     */
    public void setLayoutParams(LinearLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }
}
