/*
 * Fetches the home screen data sets: service cities, banners, promotions and news. Each method
 * builds a request object of its own type, sets no fields on it, and hands it with the listener
 * and the matching response class to the inherited request method. The four calls do not depend on
 * each other and can be made in any order. getInstance keeps one shared instance and updates its
 * Context on every later call.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.CityReq;
import com.braderex.android.core.net.api.req.HomeBannerReq;
import com.braderex.android.core.net.api.req.HomeNewsReq;
import com.braderex.android.core.net.api.req.HomePromotionReq;
import com.braderex.android.core.net.api.resp.HomeBannerResp;
import com.braderex.android.core.net.api.resp.HomeNewsResp;
import com.braderex.android.core.net.api.resp.HomePromotionResp;
import com.braderex.android.core.net.api.resp.ServiceCitiesResp;

public class HomeAPI extends BaseAPI {

    public static HomeAPI instance;

    private HomeAPI(Context context) {
        super(context);
    }

    public static HomeAPI getInstance(Context context) {
        if (null == instance) {
            instance = new HomeAPI(context);
        } else {
            // A later caller's Context replaces the earlier one, so requests issued afterwards use
            // it.
            instance.context = context;
        }
        return instance;
    }

    //服务城市
    public void getCities(APIListener<ServiceCitiesResp> listener) {
        CityReq req = new CityReq();
        request(req, listener, ServiceCitiesResp.class);
    }

    //首页获取Banner列表
    public void getHomeBanner(APIListener<HomeBannerResp> listener) {
        HomeBannerReq req = new HomeBannerReq();
        request(req, listener, HomeBannerResp.class);
    }

    //首页获取优惠促销列表
    public void getHomePromotion(APIListener<HomePromotionResp> listener) {
        HomePromotionReq req = new HomePromotionReq();
        request(req, listener, HomePromotionResp.class);
    }

    //首页获取咨询新闻列表
    public void getHomeNews(APIListener<HomeNewsResp> listener) {
        HomeNewsReq req = new HomeNewsReq();
        request(req, listener, HomeNewsResp.class);
    }

}
