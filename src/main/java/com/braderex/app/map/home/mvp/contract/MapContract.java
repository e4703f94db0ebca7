/*
 * Defines both sides of the map screen. The model turns a signed parameter map into an Observable
 * of a wrapped HTTP response. The view receives the unwrapped results and reports its current page
 * back to the presenter.
 */
package com.braderex.app.map.home.mvp.contract;

import com.baidu.mapapi.model.LatLng;
import com.braderex.app.lib.common.module.map.bean.MapSearchResult;
import com.braderex.app.lib.common.module.map.bean.MapSearchType;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.map.home.mvp.presenter.MapPresenter;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 地图界面mvp接口类
 */
public interface MapContract {

    interface Model extends IModel {

        Observable<HttpRespResult<MapSearchResult>> searchShops(Map<String, Object> params);

        Observable<HttpRespResult<List<MapSearchType>>> fetchSearchTypes(Map<String, Object> params);

    }

    interface View extends IView {

        void showNearbyShops(MapSearchResult result, LatLng latLng);

        void showSearchResult(MapSearchResult searchResult, MapPresenter.SearchParams params);

        void showSearchTypes(List<MapSearchType> typeList);

        /**
         * The presenter sends this as pageNo, and when a search fails it compares it with 1 to
         * decide whether to show an empty result.
         */
        int getPageNo();

        void hideProgress();
    }

}
