/*
 * Implements the model contract by forwarding each parameter map to the MineModuleApi Retrofit
 * service, obtained from the repository manager held by BaseModel. It adds no caching, mapping or
 * error handling, so callers get the raw response Observables.
 */
package com.braderex.app.message.messagedetail.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.NotifyListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.message.messagedetail.mvp.contract.NewMessageDetailContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 功能简述: 消息详情页Model层
 */
@ActivityScope
public class NewMessageDetailModel extends BaseModel implements NewMessageDetailContract.Model {

    @Inject
    public NewMessageDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传树一个 RepositoryManager
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<NotifyListBean>>> fetchNotifyList(Map<String, Object> paramsMap) {
        // The service is looked up on every call and the map is passed on unchanged, so any
        // signing of the parameters happens in the caller; the presenter uses toSignedMap for
        // this.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getNotifyDetail(paramsMap);
    }

    @Override
    public Observable<HttpRespResult<Object>> sendNotify(Map<String, Object> paramsMap) {
        // Same forwarding as the fetch; the reply result carries no typed payload.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).replyNotify(paramsMap);
    }
}
