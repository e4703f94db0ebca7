/*
 * Runs the map screen's three remote queries: shops near a point, a paged search described by
 * SearchParams, and the category list. Each query builds a parameter map and signs it. It then
 * asks the model, binds the stream to the view's lifecycle, unwraps the response and hands the
 * payload to the view.
 */
package com.braderex.app.map.home.mvp.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.braderex.app.lib.common.module.map.bean.MapSearchResult;
import com.braderex.app.lib.common.module.map.bean.MapSearchType;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.map.home.mvp.contract.MapContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 地图界面mvp实现类
 */
@FragmentScope
public class MapPresenter extends BasePresenter<MapContract.Model, MapContract.View> {

    /**
     * Null until loadSearchTypes succeeds, and replaced as a whole on each success.
     */
    private List<MapSearchType> searchTypes;

    /**
     * Only stored and returned; no method here reads it, because searchByParams takes its
     * parameters as an argument.
     */
    private SearchParams searchParams;

    @Inject
    public MapPresenter(MapContract.Model model, MapContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 获取地图定位附近三个商标企业
     */
    public void searchNearbyShops(LatLng location, final LatLng latLng, String city) {
        // location feeds the query, while latLng is only passed on to showNearbyShops, so the two
        // may differ. The request is always page 1 with three results and a fixed keyword.
        ParamsBuilder params = new ParamsBuilder()
                .add("lat", location.latitude)
                .add("lng", location.longitude)
                .add("pageNo", 1)
                .add("pageSize", 3)
                .add("keyWord", "商标");
        // A null or empty city sends no region. Otherwise the 市 suffix is added once: 北京 becomes
        // 北京市, while 上海市 stays as is.
        if (!TextUtils.isEmpty(city)) {
            //市区
            if (!city.endsWith("市")) {
                city = city + "市";
            }
            params.add("region", city);
        }

        Map<String, Object> map = params.toSignedMap();
        // Only onSuccess is overridden, so a failed request gets CommonObserver's default handling
        // and the view is not called.
        mModel.searchShops(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<MapSearchResult>unwrapResult())
                .subscribe(new CommonObserver<MapSearchResult>() {
                    @Override
                    public void onSuccess(MapSearchResult mapSearchResult) {
                        mRootView.showNearbyShops(mapSearchResult, latLng);
                    }
                });
    }


    /**
     * Requests one page of 20, taking pageNo from the view. trade takes precedence: with trade "x"
     * and keyWord "y" only trade is sent. tradeType and region are optional, and unlike the nearby
     * search, region is sent unchanged.
     */
    public void searchByParams(final SearchParams params) {
        ParamsBuilder builder = new ParamsBuilder()
                .add("lat", params.location.latitude)
                .add("lng", params.location.longitude)
                .add("pageNo", mRootView.getPageNo())
                .add("pageSize", 20);
        if (!TextUtils.isEmpty(params.trade)) {
            builder.add("trade", params.trade);
        } else {
            builder.add("keyWord", params.keyWord);
        }
        if (!TextUtils.isEmpty(params.tradeType)) {
            builder.add("tradeType", params.tradeType);
        }
        if (!TextUtils.isEmpty(params.region)) {
            builder.add("region", params.region);
        }

        Map<String, Object> reqMap = builder.toSignedMap();
        mModel.searchShops(reqMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<MapSearchResult>unwrapResult())
                .subscribe(new CommonObserver<MapSearchResult>() {
                    @Override
                    public void onSuccess(MapSearchResult result) {
                        // Progress is hidden on both success and failure.
                        mRootView.showSearchResult(result, params);
                        mRootView.hideProgress();
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        // A failed first page shows a result with count 0 so the view can draw its
                        // empty state. A failed later page leaves the rows already shown.
                        if (mRootView.getPageNo() == 1) {
                            //显示空布局
                            MapSearchResult result = new MapSearchResult();
                            result.setCount(0);
                            mRootView.showSearchResult(result, params);
                        }
                        mRootView.hideProgress();
                    }
                });
    }


    public void loadSearchTypes() {
        Map<String, Object> reqMap = new ParamsBuilder().add("navSys", 2).toSignedMap();
        mModel.fetchSearchTypes(reqMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<MapSearchType>>unwrapResult())
                .subscribe(new CommonObserver<List<MapSearchType>>() {
                    @Override
                    public void onSuccess(List<MapSearchType> mapSearchTypes) {
                        // Cached before the view is told, so getSearchTypes returns the same list
                        // the view shows.
                        searchTypes = mapSearchTypes;
                        mRootView.showSearchTypes(searchTypes);
                    }
                });
    }

    public List<MapSearchType> getSearchTypes() {
        return searchTypes;
    }

    public SearchParams getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(SearchParams searchParams) {
        this.searchParams = searchParams;
    }


    /**
     * Describes one search. trade, tradeType, keyWord and region become request parameters, and
     * location supplies lat and lng. target is carried along but never read by this presenter.
     */
    public static class SearchParams {
        public String trade;
        public String tradeType;
        public String keyWord;
        public String region;
        public LatLng location;
        public LatLng target;

        /**
         * keyWord is marked non-null because it is the term sent whenever trade is empty.
         */
        public SearchParams(String trade, String tradeType, @NonNull String keyWord, String region, LatLng location, LatLng target) {
            this.trade = trade;
            this.tradeType = tradeType;
            this.keyWord = keyWord;
            this.region = region;
            this.location = location;
            this.target = target;
        }
    }

}
