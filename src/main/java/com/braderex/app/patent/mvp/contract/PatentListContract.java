/*
 * Declares the patent list screen contract: a Model that fetches a SearchResultBean from a
 * parameter map, and a generic list View that also reports the current page number and title.
 */
package com.braderex.app.patent.mvp.contract;

import com.braderex.app.lib.common.module.patent.bean.SearchResultBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.BaseListView;
import com.braderex.common.basic.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface PatentListContract {
    
    interface View<M> extends BaseListView<M> {
        int getPageNumber();
        String getTitle();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<SearchResultBean>> fetchList(Map<String, Object> params);
    }
}
