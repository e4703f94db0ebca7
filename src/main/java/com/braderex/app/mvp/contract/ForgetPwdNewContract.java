/*
 * Pairs a view that hears only of a successful reset with a model whose single map-driven call
 * returns an Observable of an untyped HttpRespResult.
 */
package com.braderex.app.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ForgetPwdNewContract {

    interface View extends IView{

        void onResetSuccess();
    }

    interface Model extends IModel{

        Observable<HttpRespResult<Object>> resetForgotPassword(Map<String, Object> params);
    }
}
