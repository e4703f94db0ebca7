/*
 * Declares a view told when user info is saved, receiving a tip string, and a model with two
 * calls, saveUserInfo and updateUserInfo, that each take a parameter map and return an Observable.
 */
package com.braderex.app.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface PerfectUserInfoContract {

    interface View extends IView{

        void onUserInfoSaved(String sucessTip);
    }

    interface Model extends IModel{

        Observable<HttpRespResult<Object>> saveUserInfo(Map<String, Object> params);

        Observable<HttpRespResult<Object>> updateUserInfo(Map<String, Object> params);
    }
}
