/*
 * Backs the bank card list with three pay API calls: fetching the bound card list, unbinding one
 * card by id, and a Boolean check. Each method obtains the PayModuleApi service from the
 * repository manager when called and returns its Observable unchanged.
 */
package com.braderex.app.pay.mvp.model;

import com.braderex.app.lib.common.module.pay.PayModuleApi;
import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.pay.mvp.contract.BankCardListContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 银行卡列表 Model
 */
@ActivityScope
public class BankCardListModel extends BaseModel implements BankCardListContract.Model {

    @Inject
    public BankCardListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<BankCardBean>>> loadBankCards() {
        // No parameters are sent; the list comes from the bound card endpoint as returned.
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).getBoundBankcardList();
    }

    @Override
    public Observable<HttpRespResult<Object>> deleteBankCard(String cardId) {
        // The card id is sent under acctNoId, unlike the bind calls, which use acctNo.
        ParamsBuilder builder = new ParamsBuilder(1).add("acctNoId", cardId);
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).unbindBankcard(builder.toSignedMap());
    }

    @Override
    public Observable<HttpRespResult<Boolean>> checkBankCardBound() {
        // The Boolean comes from the isPayPasswordExist endpoint, called with no parameters.
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).isPayPasswordExist();
    }
}
