/*
 * Supports the quick-pay password screen with calls to two APIs. It loads the wallet user through
 * MineModuleApi and submits a password through PayModuleApi. Each call fetches its Retrofit
 * service from the repository manager when invoked and returns that Observable unchanged.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.common.module.pay.PayModuleApi;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.pay.mvp.contract.QuickPayPasswordContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 快捷支付密码 Model
 */
@ActivityScope
public class QuickPayPasswordModel extends BaseModel implements QuickPayPasswordContract.Model {

    @Inject
    public QuickPayPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<Object>> setQuickPayPassword(String password) {
        // This sends the same request as PayPasswordModel.setPayPassword: a single payPassword
        // field sent to validatePayPassword.
        Map<String, Object> params = new ParamsBuilder()
                .add("payPassword", password)
                .toSignedMap();
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).validatePayPassword(params);
    }

    @Override
    public Observable<HttpRespResult<WalletUserBean>> loadWalletUser() {
        // Wallet user data comes from the getSecurityCenter endpoint, called with no parameters.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getSecurityCenter();
    }
}
