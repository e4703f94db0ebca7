/*
 * Defines the login view's start, success and finish callbacks, and a model with one call that
 * checks the bind status of a third-party account.
 */
package com.braderex.app.mvp.contract;

import com.braderex.app.lib.common.module.login.bean.ThirdUserInfo;
import com.braderex.app.lib.common.module.login.bean.ThreePartyBindStatus;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {

    interface View extends IView{

        void onLoginStart();

        void onLoginSuccess(UserInfo userInfo);

        void onLoginFinish();

    }

    interface Model extends IModel{

        /**
         * Unlike the other model calls here, this one takes a ThirdUserInfo rather than a prebuilt
         * map, so the model builds the request parameters itself.
         */
        Observable<HttpRespResult<ThreePartyBindStatus>> checkThirdPartyBind(ThirdUserInfo info);
    }
}
