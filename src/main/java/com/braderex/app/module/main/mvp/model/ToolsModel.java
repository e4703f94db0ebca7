/*
 * Implements the tools Model: its one method obtains the MainModuleApi service from the repository
 * manager and returns the getToolKitList request for the given body as an Observable.
 */
package com.braderex.app.module.main.mvp.model;

import com.braderex.app.lib.common.module.main.MainModuleApi;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.module.main.mvp.contract.ToolsContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ToolsModel extends BaseModel implements ToolsContract.Model {

    @Inject
    public ToolsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<NewHomeBean>> requestTools(Map<String, Object> body) {
        // The result is typed as HttpRespResult of NewHomeBean, so callers receive the same bean
        // shape as the new home screen.
        return mRepositoryManager
                .obtainRetrofitService(MainModuleApi.class)
                .getToolKitList(body);
    }
}
