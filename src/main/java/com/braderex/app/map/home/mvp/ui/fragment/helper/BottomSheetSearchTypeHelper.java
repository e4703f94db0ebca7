/*
 * Fills the search-type bottom sheet. setTypes splits the given categories by logo into two
 * 4-column grids, and setSearchResult shows a list of shops. A tap on either grid goes to one
 * SearchTypeClickListener, while a tap on a shop opens that shop's mall directly. The layout is
 * inflated in the constructor, so all three lists exist before either setter runs. Each setter
 * builds a new layout manager and adapter, so calling it again replaces the content shown before.
 */
package com.braderex.app.map.home.mvp.ui.fragment.helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.map.bean.MapSearchResult;
import com.braderex.app.lib.common.module.map.bean.MapSearchType;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.map.R;
import com.braderex.app.map.home.mvp.ui.adapter.MapSearchShopAdapter;
import com.braderex.app.map.home.mvp.ui.adapter.MapSearchTypeOneAdapter;
import com.braderex.app.map.home.mvp.ui.adapter.MapSearchTypeTwoAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetSearchTypeHelper {

    private Context context;

    //contentView
    private View contentView;
    private RecyclerView typeOneRecycler;
    private RecyclerView typeTwoRecycler;
    private RecyclerView shopRecycler;

    //click listener
    private SearchTypeClickListener clickListener;

    public BottomSheetSearchTypeHelper(Context context) {
        this.context = context;
        // Inflating here is what lets setTypes and setSearchResult use the recyclers without
        // calling ensureInflated themselves.
        ensureInflated();
    }

    private void ensureInflated() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_search_type, null);
            bindViews();
        }
    }

    private void bindViews() {
        typeOneRecycler = contentView.findViewById(R.id.rv_type_one);
        typeTwoRecycler = contentView.findViewById(R.id.rv_type_two);
        shopRecycler = contentView.findViewById(R.id.rv_search_shop);
    }


    public View getView() {
        ensureInflated();
        return contentView;
    }

    /**
     * Categories with logo 1 go to the first grid and every other value goes to the second. For
     * example, logos 1, 2, 1, 0 give the first grid items one and three, and the second grid items
     * two and four.
     */
    public void setTypes(List<MapSearchType> searchTypes) {
        List<MapSearchType> typeOne = new ArrayList<>();
        List<MapSearchType> typeTwo = new ArrayList<>();
        for (MapSearchType mapSearchType : searchTypes) {
            if (mapSearchType.getLogo() == 1) {
                typeOne.add(mapSearchType);
            } else {
                typeTwo.add(mapSearchType);
            }
        }

        typeOneRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        // Nested scrolling is off so the grid does not act as a separate nested scroller.
        typeOneRecycler.setNestedScrollingEnabled(false);
        MapSearchTypeOneAdapter typeOneAdapter = new MapSearchTypeOneAdapter(typeOne, context);
        // The lambda captures the split list, so position indexes typeOne and not the full input
        // list.
        typeOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTypeOneClick(typeOne, adapter, view, position);
        });
        typeOneRecycler.setAdapter(typeOneAdapter);

        typeTwoRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        typeTwoRecycler.setNestedScrollingEnabled(false);
        MapSearchTypeTwoAdapter typeTwoAdapter = new MapSearchTypeTwoAdapter(typeTwo);
        typeTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTypeTwoClick(typeTwo, adapter, view, position);
        });
        typeTwoRecycler.setAdapter(typeTwoAdapter);
    }

    /**
     * A tap is dropped when no listener has been set; the second-grid handler below behaves the
     * same way.
     */
    private void onTypeOneClick(List typeList, BaseQuickAdapter adapter, View view, int position) {
        if (clickListener != null) {
            clickListener.onTypeClick((MapSearchType) typeList.get(position));
        }
    }


    private void onTypeTwoClick(List typeList, BaseQuickAdapter adapter, View view, int position) {
        if (clickListener != null) {
            clickListener.onTypeClick((MapSearchType) typeList.get(position));
        }
    }

    public void setSearchResult(MapSearchResult searchResult, LatLng target) {
        shopRecycler.setLayoutManager(new LinearLayoutManager(context));
        shopRecycler.setNestedScrollingEnabled(false);
        // target is passed to the adapter together with the records.
        MapSearchShopAdapter adapter = new MapSearchShopAdapter(searchResult.getRecords(), target, context);
        shopRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onShopClick(searchResult, adapter1, view, position);
        });
    }

    private void onShopClick(MapSearchResult searchResult, BaseQuickAdapter adapter, View view, int position) {
        // Looks up the record by position in the result captured when the adapter was built, so it
        // matches the rows that adapter shows.
        MapSearchResult.RecordsBean recordsBean = searchResult.getRecords().get(position);
        String mallId = "" + recordsBean.getMallid();
        MallModuleManager.openMall(context, mallId);
    }

    public void setClickListener(SearchTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface SearchTypeClickListener {
        void onTypeClick(MapSearchType mapSearchType);
    }
}
