/*
 * Defines the bank card list screen. The Model fetches the bound cards, deletes one card by id and
 * returns a Boolean check result. The View receives the list, an empty state or an error message,
 * and is told when a refresh has finished.
 */
package com.braderex.app.pay.mvp.contract;

import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 银行卡列表 Contract
 */
public interface BankCardListContract {
    interface View extends IView {
        void showEmptyState();                  // 展示空态
        void showBankCards(List<BankCardBean> data);  // 展示银行卡列表
        void showErrorMessage(String message);  // 错误提示
        void onRefreshComplete();               // 刷新完成回调
    }

    interface Model extends IModel {
        Observable<HttpRespResult<List<BankCardBean>>> loadBankCards();
        Observable<HttpRespResult<Object>> deleteBankCard(String cardId);
        Observable<HttpRespResult<Boolean>> checkBankCardBound();
    }
}
