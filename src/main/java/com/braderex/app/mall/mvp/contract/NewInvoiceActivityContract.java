/*
 * Declares the contract for submitting an invoice. The model sends a parameter map and returns an
 * observable response, and the view gets loading, hide and completion callbacks.
 */
package com.braderex.app.mall.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface NewInvoiceActivityContract {
    interface View extends IView {

        void showLoading(String loadingText);
        void hideLoading();
        void onInvoiceSubmitted();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> postInvoice(Map<String, Object> mapParams);
    }
}
