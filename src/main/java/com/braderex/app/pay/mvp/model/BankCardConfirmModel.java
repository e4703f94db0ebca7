/*
 * Builds request maps for resending a bind SMS and for confirming a card bind, then hands each map
 * to the PayModuleApi Retrofit service obtained from the injected repository manager. Both methods
 * send the card under the acctNo key. bindBankCard also sends the user's code as smsCode. The
 * Observables are returned unchanged.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.app.lib.common.module.pay.PayModuleApi;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.pay.mvp.contract.BankCardConfirmContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 快捷支付验证码确认 Model
 */
@ActivityScope
public class BankCardConfirmModel extends BaseModel implements BankCardConfirmContract.Model {

    @Inject
    public BankCardConfirmModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpRespResult<Object>> sendSmsCode(String cardId) {
        // Only acctNo is sent, and the number passed to ParamsBuilder matches that single field.
        Map<String, Object> params = new ParamsBuilder(1).add("acctNo", cardId).toSignedMap();
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).resendBindApplySms(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> bindBankCard(String cardId, String code) {
        // Two fields go out here, acctNo and smsCode, matching the builder argument 2.
        Map<String, Object> params = new ParamsBuilder(2).add("acctNo", cardId).add("smsCode", code).toSignedMap();
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).confirmBind(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
