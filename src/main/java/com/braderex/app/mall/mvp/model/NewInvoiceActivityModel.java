/*
 * Forwards the invoice parameter map unchanged to the mall API's saveInvoice call through the
 * repository manager, so the model adds no fields or logic of its own.
 */
package com.braderex.app.mall.mvp.model;

import com.braderex.app.lib.common.module.mall.MallModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.mall.mvp.contract.NewInvoiceActivityContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * One instance per activity scope; the manager passed to the constructor is handed to BaseModel,
 * which exposes it as mRepositoryManager below.
 */
@ActivityScope
public class NewInvoiceActivityModel extends BaseModel implements NewInvoiceActivityContract.Model {
    @Inject
    public NewInvoiceActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<Object>> postInvoice(Map<String, Object> param) {
        // Returns the service observable as it is, so nothing happens until the presenter
        // subscribes to it.
        return mRepositoryManager.obtainRetrofitService(MallModuleApi.class).saveInvoice(param);
    }
}
