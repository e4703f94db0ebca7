/*
 * Pairs a Model that fetches shop results and shop category data as Rx streams of wrapped
 * responses with a View. The View supplies the page, category and region filters, and is told when
 * loading ends or when the region filter can be shown.
 */
package com.braderex.app.search.result.mvp.contract;

import com.braderex.app.lib.common.module.search.bean.SearchMallBean;
import com.braderex.app.lib.common.module.search.bean.SearchShopCategoryBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SearchShopContract {
    interface Model extends IModel{
        Observable<HttpRespResult<List<SearchMallBean>>> searchMalls(Map<String, Object> options);
        /**
         * Returns a single bean, not a list, because it bundles categories with province and city
         * data.
         */
        Observable<HttpRespResult<SearchShopCategoryBean>> searchShopCategories(Map<String, Object> options);
    }

    interface View extends IView{
        void onRefreshComplete();
        void onLoadMoreComplete();
        int getPageNo();
        String getCategoryId();
        String getProvince();
        String getCity();
        /**
         * Called only once both province and city data are present.
         */
        void showRegionFilter();
    }
}
