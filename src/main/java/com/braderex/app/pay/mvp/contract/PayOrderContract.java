/*
 * Contract for the payment order screen. The Model fetches pay data from a caller-built parameter
 * map, lists the bound cards, runs a Boolean check and creates a quick-pay order. The View
 * reflects a paying state, the card list, a result message with an int result type, and success or
 * failure.
 */
package com.braderex.app.pay.mvp.contract;

import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.common.module.pay.bean.PayDataBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 支付下单 Contract
 */
public interface PayOrderContract {
    interface View extends IView {
        void showPayLoading();                          // 展示支付中状态
        void showBankCards(List<BankCardBean> data, boolean isQuick);  // 展示绑定的银行卡列表
        void showPayResult(String msg, int resultType); // 支付结果提示
        void onPaySuccess();
        void onPayFailure();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<PayDataBean>> requestPayData(Map<String, Object> params);
        Observable<HttpRespResult<List<BankCardBean>>> loadBankCards();
        Observable<HttpRespResult<Boolean>> checkBankCardBound();
        /**
         * The Model implementation sends orderPrice as a double and sends merId under the acctNoId
         * key.
         */
        Observable<HttpRespResult<Object>> createPayOrder(String orderNo, String merId, double orderPrice);
    }
}
