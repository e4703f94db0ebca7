/*
 * Feeds the map plan detail ListView with MapNearbyExpertBean rows, choosing an expert or a
 * company layout for each row. Row content is bound by whichever helper is set: a MapContentHelper
 * takes precedence over a MapPeripheryHelper, and with neither set the row shows its layout
 * unbound. isPeriphery should be called before rows are drawn, because it computes the padding
 * that getView applies; until then basePadding is 0. setList replaces the rows and addList
 * appends, and both refresh the list.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braderex.app.R;
import com.braderex.app.map.bean.MapNearbyExpertBean;
import com.braderex.app.map.helper.MapContentHelper;
import com.braderex.app.map.helper.MapPeripheryHelper;
import com.braderex.kdlibrary.adapter.ViewHolderType;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 地图方案详情页的 ListView 数据源
 */
public class MapContentAdapter extends BaseAdapter {

    private Context mContext;
    public List<MapNearbyExpertBean> mDatas;
    /**
     * The page position and sort type of this list, passed unchanged to
     * MapContentHelper.processUi; both default to -1.
     */
    private int parentPosition = -1;
    private int sortType = -1;
    private MapContentHelper mapContentHelper;
    private MapPeripheryHelper peripheryHelper;
    private int basePadding;

    private boolean isPeriphery = false;

    public MapContentAdapter(Context context, int parentPosition, int sortType) {
        this.mContext = context;
        this.parentPosition = parentPosition;
        this.sortType = sortType;
        mDatas = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public MapNearbyExpertBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Company rows win: a non-empty companyId gives type 1 (company layout) even when userId is
     * also set; any other row, including one with neither id, is type 0 (expert layout).
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        MapNearbyExpertBean item = getItem(position);
        if (!EmptyUtils.isEmpty(item.getCompanyId()))
            type = 1;
        else if (!EmptyUtils.isEmpty(item.getUserId())) {
            type = 0;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Any unknown type falls back to the expert layout.
     */
    private int getLayoutId(int type) {
        int layoutId = R.layout.layout_map_expert_item;
        switch (type) {
            case 0:
                layoutId = R.layout.layout_map_expert_item;
                break;
            case 1:
                layoutId = R.layout.layout_map_company_item;
                break;
        }
        return layoutId;
    }

    /**
     * Derives the padding from the screen width: on a screen 1080 pixels wide, normal mode gives
     * (int) 34.56 = 34 and periphery mode gives (int) 25.92 = 25.
     */
    public void isPeriphery(boolean isPeriphery) {
        this.isPeriphery = isPeriphery;
        int screenWidth = ScreenUtils.getScreenWidth(mContext);

        if (!isPeriphery) {
            basePadding = (int) (0.032 * screenWidth);
        } else {
            basePadding = (int) (0.024 * screenWidth);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderType viewHolderType = ViewHolderType.get(mContext, convertView, parent, getLayoutId(getItemViewType(position)), position);
        if (!isPeriphery) {
            viewHolderType.getConvertView().setPadding(basePadding, basePadding, basePadding, basePadding);
        } else {
            // Periphery rows get vertical padding only, while normal rows get it on all four
            // sides.
            viewHolderType.getConvertView().setPadding(0, basePadding, 0, basePadding);
        }
        if (mapContentHelper != null) {
            mapContentHelper.processUi(viewHolderType, getItem(position), parentPosition, position, sortType);
        } else if (peripheryHelper != null) {
            peripheryHelper.processUi(viewHolderType, getItem(position));
        }


        // The background is set in both branches because a recycled view keeps the previous row's
        // color.
        if (getItem(position).isSelect()) {
            viewHolderType.getConvertView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_f5));
        } else {
            viewHolderType.getConvertView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        return viewHolderType.getConvertView();
    }

    public void setContentHelper(MapContentHelper mapContentHelper) {
        this.mapContentHelper = mapContentHelper;
    }

    public void setPeripheryHelper(MapPeripheryHelper peripheryHelper) {
        this.peripheryHelper = peripheryHelper;
    }

    public MapContentHelper getMapContentHelper() {
        return mapContentHelper;
    }

    public List<MapNearbyExpertBean> getDatas() {
        return this.mDatas;
    }

    /**
     * A null list leaves the adapter empty.
     */
    public void setList(List<MapNearbyExpertBean> list) {
        mDatas.clear();
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<MapNearbyExpertBean> list) {
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }

}
