/*
 * Supplies patent detail data to the detail screen. fetchDetail passes the caller's already-built
 * parameter map to the patent module from ServiceManager and returns that observable unchanged, so
 * building and signing the parameters and subscribing are left to the caller.
 */
package com.braderex.app.patent.mvp.model;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.patent.bean.PatentDetailBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.patent.mvp.contract.PatentDetailContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PatentDetailModel extends BaseModel implements PatentDetailContract.Model {

    @Inject
    public PatentDetailModel(IRepositoryManager repositoryManager) {
        // The repository manager goes only to the base class; fetchDetail does not use it.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<PatentDetailBean>> fetchDetail(Map<String, Object> params) {
        return ServiceManager.getPatentModule().getPatentDetail(params);
    }

}
