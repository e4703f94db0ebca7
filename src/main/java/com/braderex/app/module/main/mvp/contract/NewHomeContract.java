/*
 * Defines the newer home screen: its View has one show call per APPA section of NewHomeBean plus
 * error and refresh calls, and its Model fetches that bean, the news categories and a news list,
 * and caches the bean.
 */
package com.braderex.app.module.main.mvp.contract;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.common.module.main.bean.NewsContentBean;
import com.braderex.app.lib.common.module.main.bean.NewsTypeBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface NewHomeContract {

    interface View extends IView {

        /**
         * urls and actions are parallel lists built from ads in the same order, so index i of each
         * refers to ads.get(i); ads itself is passed alongside them unchanged.
         */
        void showBanners10081(List<String> urls, List<RedirectAction> actions, List<NewHomeBean.APPA10081Bean.AdsBean> ads);

        void showError(String msg);

        void setRefreshing(boolean isRefreshing);

        /**
         * Unlike the other section calls, this one receives the section's ads list rather than the
         * whole section bean.
         */
        void showAds10082(List<NewHomeBean.APPA10082Bean.AdsBean> ads10082);

        void showAds10083(NewHomeBean.APPA10083Bean ads10083);

        void showAds10084(NewHomeBean.APPA10084Bean ads10084);

        void showAds10085(NewHomeBean.APPA10085Bean ads10085);

        void showAds10087(NewHomeBean.APPA10087Bean ads10087);

        void showAds10088(NewHomeBean.APPA10088Bean ads10088);

        void showAds10089(NewHomeBean.APPA10089Bean ads10089);

        void showAds10090(NewHomeBean.APPA10090Bean ads10090);

        void showAds10092(NewHomeBean.APPA10092Bean ads10092);

        void showAds10093(NewHomeBean.APPA10093Bean ads10093);

        void showAds10094(NewHomeBean.APPA10094Bean ads10094);

        void showAds10095(NewHomeBean.APPA10095Bean ads10095);

        void showAds10096(NewHomeBean.APPA10096Bean ads10096);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<NewHomeBean>> requestNewHome();

        NewHomeBean loadNewHome();

        Observable<HttpRespResult<List<NewsTypeBean>>> requestNewsTypes();

        void saveNewHome(NewHomeBean newHomeBean);

        /**
         * The presenter fills body with a single cateId entry holding the category id.
         */
        Observable<HttpRespResult<NewsContentBean>> requestNewsContent(Map<String,Object> body);
    }
}
