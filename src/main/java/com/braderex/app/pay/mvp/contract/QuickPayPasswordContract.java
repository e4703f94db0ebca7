/*
 * Quick-pay password contract. The Model loads the wallet user and submits a password. The View
 * shows the password form and the loaded user, shows error messages, toggles the submit button and
 * reports a failed set with a message.
 */
package com.braderex.app.pay.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

/**
 * 快捷支付密码 Contract
 */
public interface QuickPayPasswordContract {
    interface View extends IView {
        void showQuickPayForm();               // 展示密码输入表单
        void showWalletUser(WalletUserBean user);  // 展示钱包用户信息
        void showErrorMessage(String message); // 错误提示
        void setSubmitEnabled(boolean enabled);
        void onSetFailure(String message);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<WalletUserBean>> loadWalletUser();
        Observable<HttpRespResult<Object>> setQuickPayPassword(String password);
    }
}
