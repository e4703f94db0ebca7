/*
 * Defines the two sides of the home screen: a View that takes each section of the home payload
 * through its own show call, plus error text and the refresh indicator, and a Model that fetches
 * the payload over the network and reads or writes one cached copy.
 */
package com.braderex.app.module.main.mvp.contract;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface View extends IView {

        /**
         * The two lists are parallel: the presenter fills them in the same loop, so index i of
         * each belongs to the same banner.
         */
        void showBanners(List<String> urls,List<RedirectAction> actions);

        void showCore(List<HomeData.CoreBean> cores);

        void showAdFirst(HomeData.AdFirstBean adFirst);

        void showSuspendAd(HomeData.SusupendAdBean suspendAd);

        void showHotServices(List<HomeData.HotServiceBean> hotServices);

        void showAdSeconds(List<HomeData.AdSecondBean> adSeconds);

        void showHotShops(List<HomeData.HotShopBean> hotShops);

        void showAdThird(HomeData.AdThirdBean adThird);

        void showError(String msg);

        void setRefreshing(boolean isRefreshing);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<HomeData>> requestHomeData();

        HomeData loadHomeData();

        void saveHomeData(HomeData homeData);
    }
}
