/*
 * Fetches goods search data by turning each request map into a call on the SearchModuleApi service
 * obtained from the repository manager. It holds no state of its own, so each method only returns
 * the Observable from that service for the presenter to subscribe to and compose.
 */
package com.braderex.app.search.result.mvp.model;

import com.braderex.app.lib.common.module.search.SearchModuleApi;
import com.braderex.app.lib.common.module.search.bean.SearchCategoryBean;
import com.braderex.app.lib.common.module.search.bean.SearchGoodBean;
import com.braderex.app.lib.common.module.search.bean.SearchScreenBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.search.result.mvp.contract.SearchGoodContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SearchGoodModel extends BaseModel implements SearchGoodContract.Model {
    @Inject
    public SearchGoodModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only defers to BaseModel, since this class has nothing of its own to release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<SearchGoodBean>>> searchGoods(Map<String, Object> options) {
        // The service is looked up on each call rather than kept in a field, and the options map
        // is passed on unchanged.
        return mRepositoryManager.obtainRetrofitService(SearchModuleApi.class)
                .searchGoods(options);
    }

    @Override
    public Observable<HttpRespResult<List<SearchCategoryBean>>> searchCategories(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(SearchModuleApi.class)
                .searchCategories(options);
    }

    @Override
    public Observable<HttpRespResult<List<SearchScreenBean>>> searchScreens(Map<String, Object> options) {
        // Screens are fetched through the service's searchTrademarks method, and the response is
        // typed here as a list of SearchScreenBean.
        return mRepositoryManager.obtainRetrofitService(SearchModuleApi.class)
                .searchTrademarks(options);
    }
}
