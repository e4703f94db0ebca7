/*
 * Declares the registration flow, in which the model's registerUser yields an Observable of
 * RegisterResult while the view's success callback takes a UserInfo, so whatever sits between them
 * must turn one into the other.
 */
package com.braderex.app.mvp.contract;

import com.braderex.app.lib.common.module.login.bean.RegisterResult;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface RegistContract {

    interface View extends IView{

        void onRegisterSuccess(UserInfo userInfo);
    }

    interface Model extends IModel{

        Observable<HttpRespResult<RegisterResult>> registerUser(Map<String, Object> params);
    }
}
