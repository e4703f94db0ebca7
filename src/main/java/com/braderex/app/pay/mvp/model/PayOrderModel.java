/*
 * Serves the payment order screen by wrapping four pay API calls: fetching pay data, listing bound
 * cards, a Boolean check, and applying for a quick payment. Only createPayOrder assembles its own
 * map with ParamsBuilder. The others pass their input straight through and return the service
 * Observable unchanged.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.app.lib.common.module.pay.PayModuleApi;
import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.common.module.pay.bean.PayDataBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.pay.mvp.contract.PayOrderContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 支付下单 Model
 */
@ActivityScope
public class PayOrderModel extends BaseModel implements PayOrderContract.Model {

    @Inject
    public PayOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<PayDataBean>> requestPayData(Map<String, Object> params) {
        // The params map is forwarded as given and does not pass through ParamsBuilder in this
        // method.
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).fetchPayData(params);
    }

    @Override
    public Observable<HttpRespResult<List<BankCardBean>>> loadBankCards() {
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).getBoundBankcardList();
    }

    @Override
    public Observable<HttpRespResult<Boolean>> checkBankCardBound() {
        // This is the same isPayPasswordExist endpoint that BankCardListModel uses for its check.
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).isPayPasswordExist();
    }

    @Override
    public Observable<HttpRespResult<Object>> createPayOrder(String orderNo, String merId, double orderPrice) {
        // merId is sent as acctNoId, and amount is the raw double. subject is a fixed prefix plus
        // the order number, so orderNo "A1001" yields subject "示例商城A1001". The builder argument 4
        // matches the four fields added.
        ParamsBuilder builder = new ParamsBuilder(4)
                .add("orderNo", orderNo)
                .add("acctNoId", merId)
                .add("amount", orderPrice)
                .add("subject", "示例商城" + orderNo);
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).applyQuickPay(builder.toSignedMap());
    }
}
