/*
 * Model for the map screen. Each call fetches the MapModuleApi Retrofit service from the
 * repository manager and returns the request's Observable untouched. Subscribing, lifecycle
 * binding and unwrapping are all left to the caller.
 */
package com.braderex.app.map.home.mvp.model;

import com.braderex.app.lib.common.module.map.MapModuleApi;
import com.braderex.app.lib.common.module.map.bean.MapSearchResult;
import com.braderex.app.lib.common.module.map.bean.MapSearchType;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.map.home.mvp.contract.MapContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 地图界面mvp实现类
 */
@FragmentScope
public class MapModel extends BaseModel implements MapContract.Model {

    @Inject
    public MapModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public Observable<HttpRespResult<MapSearchResult>> searchShops(Map<String, Object> params) {
        // Serves both the three-item nearby query and the paged search. The map arrives already
        // signed by the presenter and is passed through as is.
        return mRepositoryManager.obtainRetrofitService(MapModuleApi.class).searchNearby(params);
    }

    @Override
    public Observable<HttpRespResult<List<MapSearchType>>> fetchSearchTypes(Map<String, Object> params) {
        // Returns the category list that loadSearchTypes caches in the presenter.
        return mRepositoryManager.obtainRetrofitService(MapModuleApi.class).getMapNavConfigList(params);
    }

}
