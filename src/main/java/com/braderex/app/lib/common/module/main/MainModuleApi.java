/*
 * Retrofit service interface in which each method maps to one HTTP endpoint. Each returns an
 * RxJava Observable that carries out the request when it is subscribed. Most responses are wrapped
 * in HttpRespResult, with the payload type as its parameter, while uploadLog returns a raw Object.
 * Relative paths resolve against the Retrofit base URL, and the absolute URLs used by
 * getPageConfig and uploadLog bypass it.
 */
package com.braderex.app.lib.common.module.main;

import com.braderex.app.lib.common.module.main.bean.ChannelBean;
import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.lib.common.module.main.bean.HotDemand;
import com.braderex.app.lib.common.module.main.bean.HotInformation;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.common.module.main.bean.NewsContentBean;
import com.braderex.app.lib.common.module.main.bean.NewsTypeBean;
import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MainModuleApi {
    /**
     * App热门信息
     */
    @POST("openapi/V1/infoapi/hotinfo")
    Observable<HttpRespResult<List<HotInformation>>> getHotInformation();

    /**
     * App热门需求
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandCenter/hotRequestList")
    Observable<HttpRespResult<HotDemand>> getHotDemands(@FieldMap Map<String, Object> map);

    /**
     * App产品推广
     */
    @GET("openapi/home/v3/homePromotions")
    Observable<HttpRespResult<HomeData>> getHomePromotions();

    /**
     * 获取页面配置信息
     */
    @Headers("Domain-Name: portal")
    @GET("https://m.portal.example/app/v1/pageconf")
    Observable<HttpRespResult<ChannelBean>> getPageConfig(@QueryMap Map<String, Object> map);

    /**
     * 检查版本更新
     */
    @GET("openapi/app/v1/checkVersion")
    Observable<HttpRespResult<VersionInfo>> checkVersion();

    /**
     * 日志埋点，特定日志上传接口
     */
    @FormUrlEncoded
    @POST("https://logger.portal.example/log/specify")
    Observable<Object> uploadLog(@FieldMap Map<String, Object> map);


    /**
     * 内容接口
     */
    /**
     * App首页Banner
     */
    @GET("openapi/V1/adsapi/getAdsList")
    Observable<HttpRespResult<NewHomeBean>> getAdsList();

    /**
     * 新闻列表接口
     *
     * @param map 参数数据
     */
    @GET("openapi/V1/newsapi/getNewsList")
    Observable<HttpRespResult<NewsContentBean>> getNewsList(@QueryMap Map<String, Object> map);

    /**
     * 新闻页面顶部栏目
     */
    @GET("openapi/V1/newsapi/getNewsCate")
    Observable<HttpRespResult<List<NewsTypeBean>>> getNewsCategories();

    /**
     * 获取工具广告
     */
    @GET("openapi/V1/adsapi/getToolKitList")
    Observable<HttpRespResult<NewHomeBean>> getToolKitList(@QueryMap Map<String, Object> map);

}
