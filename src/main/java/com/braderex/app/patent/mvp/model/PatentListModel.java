/*
 * Supplies one page of patent search results to the list screen. fetchList passes the caller's
 * already-built and signed parameter map to the patent module's search call and returns that
 * observable unchanged, so paging and subscription stay with the caller.
 */
package com.braderex.app.patent.mvp.model;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.patent.bean.SearchResultBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.patent.mvp.contract.PatentListContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class PatentListModel extends BaseModel implements PatentListContract.Model {

    @Inject
    public PatentListModel(IRepositoryManager repositoryManager) {
        // The repository manager goes only to the base class; fetchList does not use it.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<SearchResultBean>> fetchList(Map<String, Object> params) {
        return ServiceManager.getPatentModule().searchPatent(params);
    }

}
