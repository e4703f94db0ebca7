/*
 * Turns form input into signed request maps for the pay API. One call lists the banks available
 * for an account type, and the other submits a card for binding. Both methods fetch the
 * PayModuleApi service from the repository manager on each call and return its Observable without
 * transforming the result.
 */
package com.braderex.app.pay.mvp.model;

import android.text.TextUtils;

import com.braderex.app.lib.common.module.pay.PayModuleApi;
import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.pay.mvp.contract.BankCardFormContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 银行卡录入表单 Model
 */
@ActivityScope
public class BankCardFormModel extends BaseModel implements BankCardFormContract.Model {

    @Inject
    public BankCardFormModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<BankCardBean>>> loadBankCardsByType(String cardType) {
        // The account type string is sent under acctType, and no other filter is sent.
        Map<String, Object> params = new ParamsBuilder().add("acctType", cardType).toSignedMap();
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).getAvailableBankList(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> addBankCard(BankCardBean card) {
        // These five fields are added from the bean whatever their values; only the two card
        // fields below are conditional.
        ParamsBuilder builder = new ParamsBuilder()
                .add("acctType", card.getAcctType())
                .add("acctNo", card.getAcctNo())
                .add("acctName", card.getAcctName())
                .add("identityNo", card.getIdentityNo())
                .add("mobile", card.getMobile());
        // TextUtils.isEmpty is true for both null and zero length. A bean with no validDate
        // therefore leaves the key out of the map rather than sending a blank value. The same
        // applies to cvv2 below.
        if (!TextUtils.isEmpty(card.getValidDate())) {
            builder.add("validDate", card.getValidDate());
        }
        if (!TextUtils.isEmpty(card.getCvv2())) {
            builder.add("cvv2", card.getCvv2());
        }
        return mRepositoryManager.obtainRetrofitService(PayModuleApi.class).applyBindBankcard(builder.toSignedMap());
    }
}
