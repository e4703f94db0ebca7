/*
 * Implements the home Model on the shared repository manager: requestHomeData returns a Retrofit
 * call to MainModuleApi.getHomePromotions, while loadHomeData and saveHomeData read and write one
 * cached HomeData under a fixed key.
 */
package com.braderex.app.module.main.mvp.model;

import com.braderex.app.lib.common.module.main.MainModuleApi;
import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.module.main.mvp.contract.HomeContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<HomeData>> requestHomeData() {
        // The Observable is handed straight to the presenter, which adds lifecycle binding and
        // result unwrapping before subscribing.
        return mRepositoryManager
                .obtainRetrofitService(MainModuleApi.class)
                .getHomePromotions();
    }

    @Override
    public HomeData loadHomeData() {
        // saveHomeData writes under this same key, so changing the string in only one of the two
        // methods would make loadHomeData miss what was saved.
        return mRepositoryManager
                .obtainCacheManager()
                .get("home_homedata", HomeData.class);
    }

    @Override
    public void saveHomeData(HomeData homeData) {
        mRepositoryManager.obtainCacheManager().save("home_homedata", homeData);
    }
}
