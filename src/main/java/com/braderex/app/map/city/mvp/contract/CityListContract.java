/*
 * Defines the two sides of the city list screen: a View that displays a list of cities, and a
 * Model offering two network fetches of wrapped city lists plus a synchronous cached list.
 */
package com.braderex.app.map.city.mvp.contract;

import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CityListContract {
    interface View extends IView {

        void showCities(List<CityBean> cities);

    }

    interface Model extends IModel {
        Observable<HttpRespResult<List<CityBean>>> fetchCities();

        Observable<HttpRespResult<List<CityBean>>> fetchCityGroups();

        List<CityBean> getCachedCities();

    }
}
