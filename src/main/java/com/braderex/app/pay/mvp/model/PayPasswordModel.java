/*
 * Builds signed maps for two password requests and sends them through PayModuleApi. The
 * two-argument method posts the password with its confirmation to setPayPassword and yields a
 * String result. The one-argument method posts the password alone to validatePayPassword and
 * yields an Object result.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.app.lib.common.module.pay.PayModuleApi;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.pay.mvp.contract.PayPasswordContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 设置支付密码 Model
 */
@ActivityScope
public class PayPasswordModel extends BaseModel implements PayPasswordContract.Model {

    @Inject
    public PayPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<String>> confirmPayPassword(String password, String confirmPassword) {
        // Both values are sent as given. This method does not compare them, so any match check
        // happens outside it.
        Map<String, Object> params = new ParamsBuilder()
                .add("payPassword", password)
                .add("confirmPayPassword", confirmPassword)
                .toSignedMap();
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).setPayPassword(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> setPayPassword(String password) {
        // Only payPassword is put in the map.
        Map<String, Object> params = new ParamsBuilder()
                .add("payPassword", password)
                .toSignedMap();
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).validatePayPassword(params);
    }
}
