/*
 * Declares the patent module's two Retrofit calls, search and detail. Each is a form-encoded POST
 * whose fields come from the caller's map, and whose reply is wrapped in HttpRespResult.
 */
package com.braderex.app.lib.common.module.patent;

import com.braderex.app.lib.common.module.patent.bean.PatentDetailBean;
import com.braderex.app.lib.common.module.patent.bean.SearchResultBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PatentModuleApi {

    /**
     * Retrofit rejects a null map, a null key or a null value in the map.
     */
    @FormUrlEncoded
    @POST("openapi/v1/searchapi/searchPatent")
    Observable<HttpRespResult<SearchResultBean>> searchPatent(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("openapi/v1/searchapi/patentDetail")
    Observable<HttpRespResult<PatentDetailBean>> getPatentDetail(@FieldMap Map<String, Object> params);
}
