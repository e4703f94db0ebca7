/*
 * Defines the two sides the splash presenter talks to. The View shows an advert, the guide pages
 * or a countdown, and the Model keeps the first-launch flag and the splash record and fetches a
 * new record from the server.
 */
package com.braderex.app.boot.mvp.contract;

import android.content.Context;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.module.boot.bean.SplashData;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

public interface SplashContract {
    interface View extends IView {

        //打开广告图界面
        void showAdvertisement(String picUrl, boolean isGif, RedirectAction action);

        //显示欢迎界面
        void showGuidePages();

        //开始倒计时
        void startCountdown(int delay);

        /**
         * The presenter uses this context to download the advert image.
         */
        Context getContext();
    }

    interface Model extends IModel {
        //是否首次启动APP
        boolean isFirstOpenApp();

        //设置首次启动APP状态
        void setFirstOpenApp(boolean isFirst);

        //获取闪屏页信息
        Observable<HttpRespResult<SplashData>> fetchSplashData();

        //获取保存的闪屏页信息
        SplashData getSplashData();

        //保存闪屏页信息
        void saveSplashData(SplashData imageUrl);

    }

}
