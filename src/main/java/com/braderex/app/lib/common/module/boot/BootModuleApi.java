package com.braderex.app.lib.common.module.boot;

import com.braderex.app.lib.common.module.boot.bean.SplashData;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * <p>Description: 启动模块API<p>
 */
public interface BootModuleApi {
    /**
     * 开屏请求
     */
    @GET("openapi/app/v1/splash")
    Observable<HttpRespResult<SplashData>> getSplash();

}
