/*
 * Declares the two sides of the goods search screen. Model turns a request parameter map into an
 * Rx stream of a wrapped server response for goods, categories or screens. View supplies the
 * current price, category, attribute and page filters, and is told when a refresh or page load
 * ends and which screens to show.
 */
package com.braderex.app.search.result.mvp.contract;

import com.braderex.app.lib.common.module.search.bean.SearchCategoryBean;
import com.braderex.app.lib.common.module.search.bean.SearchGoodBean;
import com.braderex.app.lib.common.module.search.bean.SearchScreenBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SearchGoodContract {
    interface Model extends IModel{
        /**
         * Each options map is handed to the model as a whole; the model does not add any
         * parameters of its own.
         */
        Observable<HttpRespResult<List<SearchGoodBean>>> searchGoods(Map<String, Object> options);
        Observable<HttpRespResult<List<SearchCategoryBean>>> searchCategories(Map<String, Object> options);
        Observable<HttpRespResult<List<SearchScreenBean>>> searchScreens(Map<String, Object> options);
    }

    interface View extends IView{
        void onRefreshComplete();
        void onLoadMoreComplete();
        String getPrice();
        /**
         * The presenter reads this page number both to build a request and again when the response
         * arrives.
         */
        int getPageNo();
        String getCategoryId();
        String getAttrIds();
        void showScreens(List<SearchScreenBean> list);
    }
}
