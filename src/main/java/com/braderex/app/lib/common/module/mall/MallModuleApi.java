/*
 * Retrofit interface for the mall backend, covering cart, mall configuration, a separate
 * verification-code and agreement flow, orders, goods detail, comments, recommendations,
 * favourites, activity goods, invoices and coupons. Almost every method returns an RxJava
 * Observable of HttpRespResult wrapping a bean; the agreement preview instead returns a raw Call
 * of ResponseBody. The form-encoded calls take one untyped map whose entries become the form
 * fields, so each endpoint's keys are chosen by callers, not here. Paths that start with a slash
 * resolve from the host root of the base URL, while the rest are appended to the base URL's own
 * path.
 */
package com.braderex.app.lib.common.module.mall;

import com.braderex.app.lib.common.module.main.bean.PutTogetherCardBean;
import com.braderex.app.lib.common.module.mall.bean.CartCountBean;
import com.braderex.app.lib.common.module.mall.bean.CartListBean;
import com.braderex.app.lib.common.module.mall.bean.ContractInformationBean;
import com.braderex.app.lib.common.module.mall.bean.CreateMemberOrderBean;
import com.braderex.app.lib.common.module.mall.bean.GoodsCouponListBean;
import com.braderex.app.lib.common.module.mall.bean.GoodsDetailBean;
import com.braderex.app.lib.common.module.mall.bean.GoodsDetailsEvaluateBean;
import com.braderex.app.lib.common.module.mall.bean.GoodsRecommendBean;
import com.braderex.app.lib.common.module.mall.bean.InvoiceInformationBean;
import com.braderex.app.lib.common.module.mall.bean.KnowBusinessBean;
import com.braderex.app.lib.common.module.mall.bean.MallConfirmOrderBean;
import com.braderex.app.lib.common.module.mall.bean.MallHomeAndLinkBean;
import com.braderex.app.lib.common.module.mall.bean.MallInfoBean;
import com.braderex.app.lib.common.module.mall.bean.MemberConfirmOrderBean;
import com.braderex.app.lib.common.module.mall.bean.NavigaGoodsBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商城Api
 */
public interface MallModuleApi {

    /**
     * POST with no parameters, so Retrofit sends an empty request body; the count comes back
     * inside HttpRespResult.
     */
    @POST("openapi/V1/cart/getCartCount")
    public Observable<HttpRespResult<CartCountBean>> getCartCount();

    //商城配置信息接口
    @FormUrlEncoded
    @POST("openapi/V1/mall")
    public Observable<HttpRespResult<MallInfoBean>>  getMallInfo(@FieldMap Map<String,Object> args);

    //商城首页跟左侧分类商品展示
    @FormUrlEncoded
    @POST("openapi/V1/mallGoodsInfo/getMallInfoLink")
    public Observable<HttpRespResult<MallHomeAndLinkBean>> getMallInfoLink(@FieldMap Map<String,Object> args);

    /**************************************************
     * 购物车
     */

    @POST("/openapi/V1/appOrderZSTApi/getUserPhoneForZst")
    public Observable<HttpRespResult<String>> getUserPhoneForZst();

    /**
     * Leading slash: any path segment in the base URL is dropped, unlike the relative cart and
     * order paths.
     */
    @POST("/openapi/V1/appOrderZSTApi/getVerifyCodeForZst")
    public Observable<HttpRespResult<String>> getZstVerifyCode();

    /**
     * A null map, or a null key or value inside it, makes Retrofit throw IllegalArgumentException
     * when the request is built; every value is sent in string form.
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appOrderZSTApi/confirmVerifyCodeForZst")
    public Observable<HttpRespResult<String>> confirmZstVerifyCode(@FieldMap Map<String,Object> args);

    /**
     * Three headers come from the arguments and the token goes into the query string; a null
     * header value is left out, and a null token omits the query parameter. The caller must
     * execute or enqueue the returned Call and close the body it receives.
     */
    @GET("/openapi/V1/appOrderZSTApi/previewZSTAgreement")
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=utf-8")
    public Call<ResponseBody> previewZstAgreement(@Header("responseType") String responseType,@Header("device") String device
            ,@Header("user-source") String userSource, @Query("token") String token);

    /**
     * Fetches the whole cart; each cart mutation below also answers with a full CartListBean, not
     * just the changed items.
     */
    @POST("openapi/V1/cart/getCart")
    public Observable<HttpRespResult<CartListBean>> getCart();

    /**
     * Which goods to remove is decided entirely by the map's fields; the reply is the cart after
     * removal.
     */
    @FormUrlEncoded
    @POST("openapi/V1/cart/removeGoods")
    public Observable<HttpRespResult<CartListBean>> removeGoods(@FieldMap Map<String,Object> args);

    /**
     * Quantity changes return the recalculated cart, so totals should be taken from this reply.
     */
    @FormUrlEncoded
    @POST("openapi/V1/cart/updateGoodsQuantity")
    public Observable<HttpRespResult<CartListBean>> updateGoodsQuantity(@FieldMap Map<String,Object> args);

    @FormUrlEncoded
    @POST("openapi/V1/cart/checkedGoodsAddition")
    public Observable<HttpRespResult<CartListBean>> checkGoodsAddition(@FieldMap Map<String,Object> args);

    @FormUrlEncoded
    @POST("openapi/V1/cart/cancelGoodsAddition")
    public Observable<HttpRespResult<CartListBean>> cancelGoodsAddition(@FieldMap Map<String,Object> args);

    @FormUrlEncoded
    @POST("openapi/V1/cart/checkedGift")
    public Observable<HttpRespResult<CartListBean>> checkGift(@FieldMap Map<String,Object> args);

    /**
     * Switching the discount applied to a goods item returns the whole cart with its totals
     * recomputed by the server.
     */
    @FormUrlEncoded
    @POST("openapi/V1/cart/switchGoodsFavoured")
    public Observable<HttpRespResult<CartListBean>> switchGoodsFavoured(@FieldMap Map<String,Object> args);

    @FormUrlEncoded
    @POST("openapi/V1/cart/checkedGoods")
    public Observable<HttpRespResult<CartListBean>> checkGoods(@FieldMap Map<String,Object> args);

    /**
     * Another host-root path; no parameters, so the POST body is empty.
     */
    @POST("/openapi/V1/appOrderZSTApi/getUserBooksInfo")
    public Observable<HttpRespResult<KnowBusinessBean>>  getUserBooksInfo();

    /**
     * Form-encoded like the cart mutations, but it answers with navigation goods instead of a
     * cart.
     */
    @FormUrlEncoded
    @POST("openapi/V1/mallGoodsInfo/getmallNavigationInfo")
    public Observable<HttpRespResult<NavigaGoodsBean>> getMallNavigation(@FieldMap Map<String,Object> args);

    /**************************************************
     * 订单
     */

    @FormUrlEncoded
    @POST("openapi/V1/orderapi/confirmOrderV")
    public Observable<HttpRespResult<MallConfirmOrderBean>> confirmVirtualOrder(@FieldMap Map<String, Object> args);

    /**
     * Shares MallConfirmOrderBean with confirmVirtualOrder and addDirectCart, so one confirm model
     * can take any of the three replies.
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/checkCoupon")
    public Observable<HttpRespResult<MallConfirmOrderBean>> checkCoupon(@FieldMap Map<String, Object> args);

    /**
     * Returns MemberConfirmOrderBean, a different model from the virtual-order confirm above.
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/confirmOrder")
    public Observable<HttpRespResult<MemberConfirmOrderBean>> confirmMemberOrder(@FieldMap Map<String, Object> args);

    /**
     * createMemberOrder and createMemberOrderV2 post to different paths but parse the same
     * CreateMemberOrderBean.
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/creatOrder")
    public Observable<HttpRespResult<CreateMemberOrderBean>> createMemberOrder(@FieldMap Map<String, Object> args);

    /**
     * Declared without public, yet still public, because interface members always are.
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/creatOrderV2")
    Observable<HttpRespResult<CreateMemberOrderBean>> createMemberOrderV2(@FieldMap Map<String, Object> args);

    /**************************************************
     * 商品详情
     */
    @FormUrlEncoded
    @POST("openapi/V1/goods/detail")
    public Observable<HttpRespResult<GoodsDetailBean>>  getGoodsDetail(@FieldMap Map<String,Object> args);

    /**************************************************
     * 商品评价
     */
    @FormUrlEncoded
    @POST("openapi/V1/commentapi/goodsComment")
    public Observable<HttpRespResult<GoodsDetailsEvaluateBean>> getGoodsComments(@FieldMap Map<String,Object> args);

    /**************************************************
     * 获取推荐商品
     */
    @FormUrlEncoded
    @POST("openapi/V1/cart/getRecommendGoods")
    public Observable<HttpRespResult<List<GoodsRecommendBean>>> getRecommendGoods(@FieldMap Map<String,Object> args);

    /**************************************************
     *  收藏
     */
    @FormUrlEncoded
    @POST("openapi/V1/goodsCollect/addMallCollect")
    public Observable<HttpRespResult<Object>> addMallCollect(@FieldMap Map<String, Object> args);

    /**
     * The payload is typed as Object, so no bean is bound to it; here and in the other collect
     * calls only the wrapper carries usable status.
     */
    @FormUrlEncoded
    @POST("openapi/V1/goodsCollect/delMallCollect")
    public Observable<HttpRespResult<Object>> deleteMallCollect(@FieldMap Map<String, Object> args);

    /**
     * Goods favourites use their own add and delete paths, separate from the mall-level ones
     * above.
     */
    @FormUrlEncoded
    @POST("openapi/V1/goodsCollect/addGoodsCollect")
    public Observable<HttpRespResult<Object>> addGoodsCollect(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("openapi/V1/goodsCollect/delGoodsCollect")
    public Observable<HttpRespResult<Object>> deleteGoodsCollect(@FieldMap Map<String, Object> args);

    /**************************************************
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("openapi/V1/cart/addSkuToCart")
    public Observable<HttpRespResult<Object>> addSkuToCart(@FieldMap Map<String, Object> args);

    /**************************************************
     * 立即购买
     */
    @FormUrlEncoded
    @POST("openapi/V1/cart/addDirectCart")
    public Observable<HttpRespResult<MallConfirmOrderBean>> addDirectCart(@FieldMap Map<String, Object> args);

    /**************************************************
     * 活动商品信息
     */
    @FormUrlEncoded
    @POST("openapi/V1/marketing/getActivityGoods")
    public Observable<HttpRespResult<List<PutTogetherCardBean>>> getActivityGoods(@FieldMap Map<String,Object> args);

    //根据TaskCode获取商品信息
    @FormUrlEncoded
    @POST("openapi/V1/marketing/getGoodsInfoByTaskcode")
    public Observable<HttpRespResult<List<PutTogetherCardBean>>> getGoodsInfoByTaskCode(@FieldMap Map<String,Object> args);

    /**************************************************
     * 发票
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/getInvoiceInfoBySubjectName")
    public Observable<HttpRespResult<InvoiceInformationBean>> getInvoiceInfo(@FieldMap Map<String,Object> args);

    /**
     * saveMemberInvoice and saveInvoice hit different order paths; both return an untyped Object
     * payload.
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/saveMemberInvoiceInfo")
    public Observable<HttpRespResult<Object>> saveMemberInvoice(@FieldMap Map<String,Object> args);

    /**
     * Lives under memberapi rather than orderapi, although it sits with the invoice calls.
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/getSubjectById")
    public Observable<HttpRespResult<ContractInformationBean>> getContractInfo(@FieldMap Map<String,Object> args);

    @FormUrlEncoded
    @POST("openapi/V1/orderapi/saveInvoiceInfo")
    public Observable<HttpRespResult<Object>> saveInvoice(@FieldMap Map<String,Object> args);

    /**************************************************
     * 商品优惠券
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/getPlatCoupons")
    public Observable<HttpRespResult<List<GoodsCouponListBean>>> getPlatformCoupons(@FieldMap Map<String, Object> args);

    /**
     * Claiming a coupon returns only the untyped wrapper; the coupon list must be fetched again to
     * reflect the change.
     */
    @FormUrlEncoded
    @POST("openapi/V1/marketing/receiveCouponNew")
    public Observable<HttpRespResult<Object>> receiveCoupon(@FieldMap Map<String, Object> args);
}
