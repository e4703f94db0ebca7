/*
 * Declares the content module's HTTP endpoints for Retrofit, covering information and encyclopedia
 * channels, comments, likes, collections, phone checks and subscriptions. Each method returns an
 * RxJava Observable of HttpRespResult around its payload type. Methods marked @FormUrlEncoded send
 * their map entries as form fields, while getInfoCategories, getBaikeCategories and
 * checkUserContactAppeal post with no body. Paths are relative, so they resolve against the base
 * URL of the Retrofit instance that creates the interface.
 */
package com.braderex.app.lib.common.module.content;

import com.braderex.app.lib.common.module.content.bean.CateBean;
import com.braderex.app.lib.common.module.content.bean.CheckPhoneBean;
import com.braderex.app.lib.common.module.content.bean.EncyclopediaBean;
import com.braderex.app.lib.common.module.content.bean.InformationBean;
import com.braderex.app.lib.common.module.content.bean.LikeOrCollectBean;
import com.braderex.app.lib.common.module.content.bean.UserOperationBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <p>Description: 内容模块API<p>
 */
public interface ContentModuleApi {
    /**
     * 资讯频道类目
     */
    @POST("openapi/V1/infoapi/infocate")
    Observable<HttpRespResult<CateBean>> getInfoCategories();

    /**
     * 百科频道类目
     */
    @POST("openapi/V1/baikeapi/baikecate")
    Observable<HttpRespResult<CateBean>> getBaikeCategories();

    /**
     * 用户操作信息
     */
    @FormUrlEncoded
    @POST("openapi/V1/infoapi/info")
    Observable<HttpRespResult<UserOperationBean>> getUserOperationInfo(@FieldMap Map<String, Object> param);
    /**
     * 百科错误提交
     */
    @FormUrlEncoded
    @POST("openapi/V1/baikeapi/baikeError")
    Observable<HttpRespResult<Object>> reportBaikeError(@FieldMap Map<String, Object> param);
    /**
     * 验证用户手机号
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/verifyUserPhone")
    Observable<HttpRespResult<Object>> verifyUserPhone(@FieldMap Map<String, Object> param);
    /**
     * 创建资讯评论
     */
    @FormUrlEncoded
    @POST("openapi/V1/infoapi/commentcreate")
    Observable<HttpRespResult<Object>> createComment(@FieldMap Map<String, Object> param);

    /**
     * Like toggle; the reply's like value is an int that LikeOrCollectBean reads as true only when
     * it equals 1.
     */
    @FormUrlEncoded
    @POST("openapi/V1/infoapi/likeoperation")
    Observable<HttpRespResult<LikeOrCollectBean>> likeOperation(@FieldMap Map<String, Object> param);

    /**
     * Collect action; unlike likeOperation, its payload is a list of InformationBean.ArtListBean
     * entries rather than a status bean.
     */
    @FormUrlEncoded
    @POST("openapi/V1/infoapi/collect")
    Observable<HttpRespResult<List<InformationBean.ArtListBean>>> collectInformation(@FieldMap Map<String, Object> param);
    @POST("openapi/V1/memberapi/userContactIsAppeal")
    Observable<HttpRespResult<CheckPhoneBean>> checkUserContactAppeal();
    /**
     * The payload is typed Object, so the reply is parsed without a bean and callers have to
     * inspect whatever the converter produces.
     */
    @FormUrlEncoded
    @POST("openapi/V1/Subscription/MySub")
    Observable<HttpRespResult<Object>> getMySubscription(@FieldMap Map<String, Object> param);
    /**
     * Information home list, parsed into InformationBean, whose ArtListBean entries are also the
     * element type returned by collectInformation.
     */
    @FormUrlEncoded
    @POST("openapi/V1/infoapi/infoindex")
    Observable<HttpRespResult<InformationBean>> getInformationIndex(@FieldMap Map<String, Object> param);
    /**
     * 百科首页列表
     */
    @FormUrlEncoded
    @POST("openapi/V1/baikeapi/baikeindex2")
    Observable<HttpRespResult<EncyclopediaBean>> getEncyclopediaIndex(@FieldMap Map<String, Object> param);
}
