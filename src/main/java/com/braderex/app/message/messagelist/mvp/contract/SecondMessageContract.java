/*
 * Defines the contract between the message-list layers. The model loads a page of notifications as
 * an observable HTTP result. The view offers loading, empty-state and current-page hooks for the
 * presenter.
 */
package com.braderex.app.message.messagelist.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.MessageNotifyListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SecondMessageContract {

    interface Model extends IModel {
        /**
         * The request parameters travel as a plain map, so their keys are decided by the caller.
         */
        Observable<HttpRespResult<MessageNotifyListBean>> getMessageList(Map<String, Object> params);
    }

    interface View extends IView {
        void showLoading();

        void hideLoading();

        void showEmpty();

        /**
         * The view reports which page it is on.
         */
        int getPage();

    }
}
