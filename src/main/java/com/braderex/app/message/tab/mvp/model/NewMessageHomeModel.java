package com.braderex.app.message.tab.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.MessageTitleCountBean;
import com.braderex.app.lib.common.module.mine.bean.SiXinBean;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.message.tab.mvp.contract.NewMessageHomeContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * 用于提供数据(如:本地数据,网络数据),供给presenter层
 *
 * ================================================
 */
@FragmentScope
public class NewMessageHomeModel extends BaseModel implements NewMessageHomeContract.Model {

    @Inject
    public NewMessageHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<SiXinBean>> loadMessages(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getUnreadMessages(params);
    }

    @Override
    public Observable<HttpRespResult<UserBean>> loadUser() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getUserDetail();
    }

    @Override
    public Observable<HttpRespResult<MessageTitleCountBean>> loadTitleCount() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getNewNotifyCount();
    }
}
