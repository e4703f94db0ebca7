/*
 * Retrofit interface for the IM module's two requests, each returning an RxJava Observable that
 * wraps its bean in HttpRespResult.
 */
package com.braderex.app.lib.common.module.im;

import com.braderex.app.lib.common.module.im.bean.AccessIdBean;
import com.braderex.app.lib.common.module.im.bean.IMBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ImModuleApi {

    /**
     * Posts with no body; the second method gives an absolute address, which Retrofit uses as is
     * instead of the base URL.
     */
    @POST("openapi/V1/appConfig")
    Observable<HttpRespResult<AccessIdBean>> getAppConfig();

    //获取七陌id
    @FormUrlEncoded
    @POST("https://search.shop.example/api/m/qimo/id/")
    Observable<HttpRespResult<IMBean>> fetchQimoId(@FieldMap Map<String,Object> params);
}
