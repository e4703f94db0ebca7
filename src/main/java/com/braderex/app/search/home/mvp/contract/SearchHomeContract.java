/*
 * Defines the two sides the search home presenter talks to: the model fetches hot words, and the
 * view shows hot words, the chosen keyword or an empty history.
 */
package com.braderex.app.search.home.mvp.contract;

import com.braderex.app.lib.common.module.search.bean.SearchHotWordBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SearchHomeContract {
    interface View extends IView {
        /**
         * 显示热词
         */
        void showHotWords(List<SearchHotWordBean> hotWordBeans);

        /**
         * 展示搜索关键字
         */
        void showSearchKeyword(String keyWord);

        /**
         * 显示空的搜索历史
         */
        void showEmptyHistory();
    }

    /**
     * The response stays wrapped in HttpRespResult here; the presenter unwraps it to the bare list
     * before showing it.
     */
    interface Model extends IModel {
        /**
         * 获取热词
         */
        Observable<HttpRespResult<List<SearchHotWordBean>>> getHotWords();
    }
}
