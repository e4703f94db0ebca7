/*
 * Builds signed request parameter maps for a quick-payment SMS flow and hands them to the pay
 * module's Retrofit service. verifyCode sends the order number, account id and entered code to
 * confirm the payment. sendVerificationCode sends only the order number and account id to ask for
 * a new SMS. Both return the service's Observable without subscribing, so the presenter that calls
 * them decides when the request runs and how the result is handled.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.app.lib.common.module.pay.PayModuleApi;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.pay.mvp.contract.VerificationCodeContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VerificationCodeModel extends BaseModel implements VerificationCodeContract.Model {

    @Inject
    public VerificationCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpRespResult<Object>> verifyCode(String orderNo, String acctId, String code) {
        // acctId goes out under the key "acctNoId" and code under "smsCode", so the request keys
        // differ from the Java parameter names; renaming a key changes what the server receives.
        // The 3 matches the three entries added.
        ParamsBuilder params = new ParamsBuilder(3)
                .add("orderNo", orderNo)
                .add("acctNoId", acctId)
                .add("smsCode", code);

        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class)
                .confirmQuickPay(params.toSignedMap());
    }

    @Override
    public Observable<HttpRespResult<Object>> sendVerificationCode(String orderNo, String acctId) {
        // Same keys as verifyCode minus the code, so the order and account sent here must match
        // the ones later passed to verifyCode.
        ParamsBuilder params = new ParamsBuilder(2)
                .add("orderNo", orderNo)
                .add("acctNoId", acctId);

        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class)
                .resendQuickPaySms(params.toSignedMap());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
