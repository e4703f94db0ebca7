/*
 * Reaches three mall API endpoints through the repository manager. The token fetch and the code
 * request take no arguments, while payment submission packs the code, the order number and a fixed
 * client type into a ParamsBuilder and sends its signed map.
 */
package com.braderex.app.mall.mvp.model;

import com.braderex.app.lib.common.module.mall.MallModuleApi;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.mall.mvp.contract.SmsPaymentContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SmsPaymentModel extends BaseModel implements SmsPaymentContract.Model {
    @Inject
    public SmsPaymentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpRespResult<String>> fetchSmsToken() {
        // The value the presenter keeps as its SMS token is whatever string getUserPhoneForZst
        // returns.
        return mRepositoryManager.obtainRetrofitService(MallModuleApi.class).getUserPhoneForZst();
    }

    @Override
    public Observable<HttpRespResult<String>> sendSmsCode() {
        return mRepositoryManager.obtainRetrofitService(MallModuleApi.class).getZstVerifyCode();
    }

    @Override
    public Observable<HttpRespResult<String>> submitPayment(String smsCode, String orderNo) {
        ParamsBuilder params = new ParamsBuilder(3);
        params.add("smsCode", smsCode);
        params.add("orderNo", orderNo);
        // clientType goes out as the fixed string "3" on every payment request.
        params.add("clientType", "3");
        // Nothing is checked here; the presenter rejects an empty code or order number before this
        // method is reached.
        return mRepositoryManager.obtainRetrofitService(MallModuleApi.class)
                .confirmZstVerifyCode(params.toSignedMap());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
