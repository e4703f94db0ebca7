/*
 * Fetches shop search data by passing each request map to the SearchModuleApi service obtained
 * from the repository manager. It keeps no state, so both methods just return that service's
 * Observable for the presenter to compose and subscribe to.
 */
package com.braderex.app.search.result.mvp.model;

import com.braderex.app.lib.common.module.search.SearchModuleApi;
import com.braderex.app.lib.common.module.search.bean.SearchMallBean;
import com.braderex.app.lib.common.module.search.bean.SearchShopCategoryBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.search.result.mvp.contract.SearchShopContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SearchShopModel extends BaseModel implements SearchShopContract.Model {
    @Inject
    public SearchShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Only defers to BaseModel, since this class has nothing of its own to release.
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<SearchMallBean>>> searchMalls(Map<String, Object> options) {
        // The service is looked up per call, and the options map goes through unchanged.
        return mRepositoryManager.obtainRetrofitService(SearchModuleApi.class)
                .searchMalls(options);
    }

    @Override
    public Observable<HttpRespResult<SearchShopCategoryBean>> searchShopCategories(Map<String, Object> options) {
        // Calls the service's searchShopCategory method, which returns one bean holding
        // categories, provinces and cities together.
        return mRepositoryManager.obtainRetrofitService(SearchModuleApi.class)
                .searchShopCategory(options);
    }
}
