/*
 * Declares the callbacks a bind-phone view receives and the two network calls its model exposes;
 * each model call takes a loose parameter map and returns an RxJava Observable wrapping an
 * HttpRespResult, leaving subscription to the caller.
 */
package com.braderex.app.mvp.contract;

import com.braderex.app.lib.common.module.login.bean.BindPhoneResult;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface BindPhoneContract {

    interface View extends IView{

        void onBindSuccess(BindPhoneResult bindPhoneResult);

        void onBindStart();

        void onBindFinish();
    }

    interface Model extends IModel{

        Observable<HttpRespResult<Object>> sendBindCode(Map<String, Object> params);

        Observable<HttpRespResult<BindPhoneResult>> bindPhone(Map<String, Object> params);
    }
}
