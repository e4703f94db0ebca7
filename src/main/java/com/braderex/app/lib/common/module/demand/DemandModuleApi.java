/*
 * Declares the demand hall's HTTP endpoints as a Retrofit interface: a Retrofit instance turns it
 * into a proxy that builds each request, and every call returns an RxJava Observable of
 * HttpRespResult wrapping the typed payload. Relative paths resolve against the Retrofit base URL,
 * while getBanner gives a full URL, which Retrofit uses instead of the base. releaseDemand sends a
 * multipart body made of text fields, as a map of RequestBody parts, plus a list of file parts.
 * The other calls send a query map, a form field map, or no body at all.
 */
package com.braderex.app.lib.common.module.demand;

import com.braderex.app.lib.common.module.demand.bean.BannerBean;
import com.braderex.app.lib.common.module.demand.bean.CityListBean;
import com.braderex.app.lib.common.module.demand.bean.DemandCategoryBean;
import com.braderex.app.lib.common.module.demand.bean.DemandDetailBean;
import com.braderex.app.lib.common.module.demand.bean.DemandHallListBean;
import com.braderex.app.lib.common.module.demand.bean.MyCollectionBean;
import com.braderex.app.lib.common.module.demand.bean.MyReleaseBean;
import com.braderex.app.lib.common.module.demand.bean.MyReleaseListBean;
import com.braderex.app.lib.common.module.demand.bean.PublicDemandBean;
import com.braderex.app.lib.common.module.demand.bean.SearchTagBean;
import com.braderex.app.lib.common.module.demand.bean.ShopRecommendBean;
import com.braderex.app.lib.common.module.demand.bean.SiXinBean;
import com.braderex.app.lib.common.module.demand.bean.SourceNumBean;
import com.braderex.app.lib.common.module.demand.bean.TypeListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * <p>Description: 需求模块API<p>
 */
public interface DemandModuleApi {
    /**
     * 获取需求大厅banner接口
     */
    @GET("https://m.vendor.example/app/v1/banner")
    Observable<HttpRespResult<BannerBean>> getBanner(@QueryMap Map<String,Object> param);
    /**
     * 请求类目数据接口
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandCenter/getFirstClass")
    Observable<HttpRespResult<List<DemandCategoryBean>>> getFirstClass(@FieldMap Map<String,Object> param);
    /**
     * 发布需求
     */
    @Multipart
    @POST("openapi/V1/demandBuyers/releaseDemand")
    Observable<HttpRespResult<PublicDemandBean>> releaseDemand(@PartMap Map<String,RequestBody> param, @Part List<MultipartBody.Part> file);
    /**
     * 获取嵌套类型的列表数据
     */
    @POST("openapi/V1/demandCenter/listAndChildByparams")
    Observable<HttpRespResult<List<TypeListBean>>> getListAndChildByParams();

    /**
     * 获取可选的所有城市列表
     */
    @POST("openapi/V1/demandCenter/findZoneList")
    Observable<HttpRespResult<List<CityListBean>>> getZoneList();

    /**
     * 根据条件查询企业需求列表
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandCenter/getRequestCenterList")
    Observable<HttpRespResult<DemandHallListBean>> getRequestCenterList(@FieldMap Map<String,Object> param);

    /**
     * 获取需求大厅筛选条件
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandCenter/getSerLab")
    Observable<HttpRespResult<List<SearchTagBean>>> getSearchLabels(@FieldMap Map<String,Object> param);

    /**
     * 获取匹配货源数
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandBuyers/matchSourceNum")
    Observable<HttpRespResult<SourceNumBean>> getMatchSourceNum(@FieldMap Map<String,Object> param);
    /**
     * 获取个性化商家推荐列表
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandBuyers/businessRecommendationList")
    Observable<HttpRespResult<ShopRecommendBean>> getBusinessRecommendationList(@FieldMap Map<String,Object> param);
    /**
     * 获取我的收藏列表
     */
    @FormUrlEncoded
    @POST("openapi/V1/demand/seller/myCollection")
    Observable<HttpRespResult<MyCollectionBean>> getMyCollection(@FieldMap Map<String, Object> param);
    /**
     * Unread message query sent as form fields. Retrofit encodes each map entry as key=value,
     * turning each value into a string through its string converter. It throws
     * IllegalArgumentException if the map itself, a key or a value is null, so null entries must
     * not be put in. The reply is read into SiXinBean, and unlike the other paths in this
     * interface, this one sits under memberapi rather than the demand paths.
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/noReadMessageV2")
    Observable<HttpRespResult<SiXinBean>> getNoReadMessage(@FieldMap Map<String, Object> param);

    @POST("openapi/V1/demand/seller/surplusGrabCount")
    Observable<HttpRespResult<SourceNumBean>> getSurplusGrabCount();
    /**
     * 发布者删除我的发布的需求
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandBuyers/deleteMyReleaseDemand")
    Observable<HttpRespResult<Object>> deleteMyReleaseDemand(@FieldMap Map<String, Object> param);
    /**
     * 我的需求列表
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandBuyers/myReleaseDemandList")
    Observable<HttpRespResult<MyReleaseBean>> getMyReleaseDemandList(@FieldMap Map<String, Object> param);

    /**
     * 需求是否释放
     */
    @FormUrlEncoded
    @POST("openapi/V1/demand/seller/demandRelease")
    Observable<HttpRespResult<Object>> demandRelease(@FieldMap Map<String,Object> param);
    /**
     * Seller-side grab list, posted as form fields under demand/seller, like cancelCollection,
     * grabDemand and collectDemand. Its payload type is MyReleaseListBean, not the MyReleaseBean
     * that getMyReleaseDemandList returns, so the two lists are parsed into different beans
     * despite their close names. A change to either bean affects only the endpoint that declares
     * it.
     */
    @FormUrlEncoded
    @POST("openapi/V1/demand/seller/grabList")
    Observable<HttpRespResult<MyReleaseListBean>> getGrabList(@FieldMap Map<String, Object> param);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("openapi/V1/demand/seller/deCollection")
    Observable<HttpRespResult<Object>> cancelCollection(@FieldMap Map<String, Object> param);

    /**
     * 抢单
     */
    @FormUrlEncoded
    @POST("openapi/V1/demand/seller/grabDemand")
    Observable<HttpRespResult<Object>> grabDemand(@FieldMap Map<String, Object> param);

    /**收藏需求
     */
    @FormUrlEncoded
    @POST("openapi/V1/demand/seller/demandCollection")
    Observable<HttpRespResult<Object>> collectDemand(@FieldMap Map<String, Object> param);
    /**
     * 获取需求大厅热门需求列表（含列表）
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandCenter/hotRequestList")
    Observable<HttpRespResult<DemandHallListBean>> getHotRequestList(@FieldMap Map<String, Object> param);
    /**
     * 根据条件查询询价信息
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandCenter/getRequestInfo")
    Observable<HttpRespResult<DemandHallListBean>> getRequestInfo(@FieldMap Map<String, Object> param);
    /**
     * 需求大厅详情
     */
    @FormUrlEncoded
    @POST("openapi/V1/demandCenter/demandDetail")
    Observable<HttpRespResult<DemandDetailBean>> getDemandDetail(@FieldMap Map<String, Object> param);
    /**
     * 获取抢单次数
     */
    @POST("openapi/V1/demand/seller/surplusGrabCount")
    Observable<HttpRespResult<SourceNumBean>> getSurplusGrabCountAgain();

}
