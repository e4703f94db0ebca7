/*
 * Declares the Retrofit endpoints the map module calls, each returning an RxJava Observable that
 * wraps the server response in HttpRespResult. The request is made only when the Observable is
 * subscribed, and the paths are resolved against the Retrofit base URL.
 */
package com.braderex.app.lib.common.module.map;

import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.common.module.map.bean.MapSearchResult;
import com.braderex.app.lib.common.module.map.bean.MapSearchType;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The two form-encoded calls send each map entry as a form field, and Retrofit rejects a null key
 * or value in the map with an IllegalArgumentException.
 */
public interface MapModuleApi {
    /**
     * 获取热门地区
     */
    @POST("openapi/V1/memberapi/getHotAreaList")
    Observable<HttpRespResult<List<CityBean>>> getHotAreaList();

    /**
     * 获取所有地区
     */
    @POST("openapi/V1/memberapi/getAreaList")
    Observable<HttpRespResult<List<CityBean>>> getAreaList();

    /**
     * 获取地图导航分类配置
     */
    @FormUrlEncoded
    @POST("openapi/V1/mapNavCfg/list")
    Observable<HttpRespResult<List<MapSearchType>>> getMapNavConfigList(@FieldMap Map<String, Object> param);

    /**
     * 搜索附近的信息
     *
     * @param param
     */
    @FormUrlEncoded
    @POST("openapi/V1/lbs/nearby")
    Observable<HttpRespResult<MapSearchResult>> searchNearby(@FieldMap Map<String, Object> param);
}
