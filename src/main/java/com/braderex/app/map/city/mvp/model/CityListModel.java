/*
 * Activity-scoped data source for the city list screen, built with an injected repository manager.
 * Both fetch methods obtain the MapModuleApi Retrofit service from the manager and return its
 * observable unchanged, with no scheduling or error handling added here. getCachedCities reads the
 * same cache key that MapModuleProviderImpl uses.
 */
package com.braderex.app.map.city.mvp.model;

import com.google.gson.reflect.TypeToken;
import com.braderex.app.lib.common.module.map.MapModuleApi;
import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.map.Constants;
import com.braderex.app.map.city.mvp.contract.CityListContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CityListModel extends BaseModel implements CityListContract.Model {

    @Inject
    public CityListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<CityBean>>> fetchCities() {
        return mRepositoryManager.obtainRetrofitService(MapModuleApi.class).getAreaList();
    }

    @Override
    public Observable<HttpRespResult<List<CityBean>>> fetchCityGroups() {
        return mRepositoryManager.obtainRetrofitService(MapModuleApi.class).getHotAreaList();
    }

    @Override
    public List<CityBean> getCachedCities() {
        // The list is read synchronously on the calling thread; the TypeToken keeps the
        // List<CityBean> generic type for the cache lookup.
        List<CityBean> list = mRepositoryManager.obtainCacheManager().get(Constants.CITY_LIST_CACHE_KEY, new TypeToken<List<CityBean>>() {
        }.getType());
        return list;
    }
}
