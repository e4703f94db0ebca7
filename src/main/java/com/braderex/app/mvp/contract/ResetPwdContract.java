/*
 * Pairs a view notified only on a successful password reset with a model exposing one map-driven
 * call that returns an Observable of an untyped HttpRespResult.
 */
package com.braderex.app.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ResetPwdContract {

    interface View extends IView{

        void onResetPwdSuccess();
    }

    interface Model extends IModel{

        Observable<HttpRespResult<Object>> resetPassword(Map<String, Object> params);
    }
}
