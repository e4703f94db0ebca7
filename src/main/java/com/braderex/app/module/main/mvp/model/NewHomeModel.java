/*
 * Implements the newer home Model on the shared repository manager: three methods return
 * MainModuleApi Observables for the home sections, the news categories and a news list, and two
 * read and write a cached NewHomeBean under one fixed key.
 */
package com.braderex.app.module.main.mvp.model;

import com.braderex.app.lib.common.module.main.MainModuleApi;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.common.module.main.bean.NewsContentBean;
import com.braderex.app.lib.common.module.main.bean.NewsTypeBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.module.main.mvp.contract.NewHomeContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class NewHomeModel extends BaseModel implements NewHomeContract.Model {

    @Inject
    public NewHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<NewHomeBean>> requestNewHome() {
        // Feeds NewHomePresenter.fetchNewHome, which saves the unwrapped bean through saveNewHome
        // before rendering it.
        return mRepositoryManager
                .obtainRetrofitService(MainModuleApi.class)
                .getAdsList();
    }

    @Override
    public Observable<HttpRespResult<List<NewsTypeBean>>> requestNewsTypes() {
        return mRepositoryManager
                .obtainRetrofitService(MainModuleApi.class)
                .getNewsCategories();
    }

    @Override
    public Observable<HttpRespResult<NewsContentBean>> requestNewsContent(Map<String, Object> body) {
        // body is passed through unchanged; NewHomePresenter.loadNewsContent supplies a map
        // holding only cateId.
        return mRepositoryManager
                .obtainRetrofitService(MainModuleApi.class)
                .getNewsList(body);
    }

    @Override
    public NewHomeBean loadNewHome() {
        // This key differs from the one HomeModel uses, so the two home screens keep separate
        // cached copies.
        return mRepositoryManager
                .obtainCacheManager()
                .get("new_home_homedata", NewHomeBean.class);
    }

    @Override
    public void saveNewHome(NewHomeBean newHomeBean) {
        mRepositoryManager.obtainCacheManager().save("new_home_homedata", newHomeBean);
    }
}
