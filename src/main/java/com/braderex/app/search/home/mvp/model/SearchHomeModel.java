/*
 * Fetches search hot words for the search home screen through the repository manager taken from
 * BaseModel, which the injected constructor passes up to the superclass.
 */
package com.braderex.app.search.home.mvp.model;

import com.braderex.app.lib.common.module.search.SearchModuleApi;
import com.braderex.app.lib.common.module.search.bean.SearchHotWordBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.search.home.mvp.contract.SearchHomeContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SearchHomeModel extends BaseModel implements SearchHomeContract.Model {
    @Inject
    public SearchHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<SearchHotWordBean>>> getHotWords() {
        // Looks up the SearchModuleApi service from the repository manager on each call and
        // returns its hot words request without subscribing to it.
        return mRepositoryManager.obtainRetrofitService(SearchModuleApi.class).getHotWords();
    }
}
