/*
 * Pairs a View for the bank card entry form with a Model that loads the selectable banks for an
 * account type and submits a new card, both as Observables wrapping HttpRespResult. The View has
 * show and hide calls for the submitting state, plus separate success and failure callbacks for
 * the add request.
 */
package com.braderex.app.pay.mvp.contract;

import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 银行卡录入表单 Contract
 */
public interface BankCardFormContract {
    interface View extends IView {
        void showSubmitting();
        void showBankCards(List<BankCardBean> cards);
        void showErrorMessage(String message);
        void hideSubmitting();
        void onAddSuccess();
        void onAddFailure();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> addBankCard(BankCardBean card);
        Observable<HttpRespResult<List<BankCardBean>>> loadBankCardsByType(String accountType);
    }
}
