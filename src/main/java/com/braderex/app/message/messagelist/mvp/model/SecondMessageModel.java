/*
 * Fetches the message list for the message screen: the presenter passes a ready parameter map to
 * getMessageList, which forwards it to the notify-list call of the MineModuleApi Retrofit service
 * taken from the injected repository manager.
 */
package com.braderex.app.message.messagelist.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.MessageNotifyListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.message.messagelist.mvp.contract.SecondMessageContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SecondMessageModel extends BaseModel implements SecondMessageContract.Model {

    @Inject
    public SecondMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<MessageNotifyListBean>> getMessageList(Map<String, Object> params) {
        // The service is looked up on each call and the map is passed on unchanged, so paging and
        // signing must already be in it.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getNewNotifyList(params);
    }

}
