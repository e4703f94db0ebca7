/*
 * Declares the pay module's HTTP endpoints as a Retrofit service. Each method is a POST whose
 * result arrives as an RxJava Observable wrapping HttpRespResult with the typed payload. Three
 * calls take no parameters. offlinePay sends a multipart body made of a map of text parts plus one
 * file part. Every other call with parameters sends a form-encoded body built from a string-keyed
 * map. Quick pay and card binding are each split into an apply call, an SMS resend call and a
 * confirm call. The password calls check whether a payment password exists, set one and validate
 * one.
 */
package com.braderex.app.lib.common.module.pay;

import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.common.module.pay.bean.PayDataBean;
import com.braderex.app.lib.common.module.pay.bean.PlatformReceiptBankCardBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit builds the implementation from these annotations. A request is sent only when the
 * returned Observable is subscribed, and each new subscription sends it again. Paths that begin
 * with a slash resolve from the host root of the base URL, while the first three paths, which have
 * no slash, resolve under the base URL's own path. The two forms reach the same prefix only when
 * the base URL has no path. Retrofit rejects a FieldMap holding a null value and sends each form
 * value as its toString() text. The unnamed buyerImg part must carry its own form-data header with
 * a name.
 */
public interface PayModuleApi {

    /**
     * 获取平台(生包)的收款账号信息, 如： 转账银行名称，银行卡号
     * @return
     */
    @POST("openapi/V1/appPlatformInfoApi/getPlatformReceiptBankCard")
    Observable<HttpRespResult<PlatformReceiptBankCardBean>> getPlatformReceiptBankCard();

    /**
     * 创建支付订单
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/appPayApi/data")
    Observable<HttpRespResult<PayDataBean>> fetchPayData(@FieldMap Map<String, Object> body);

    /**
     * 提交线下支付凭证
     * @param body
     * @return
     */
    @Multipart
    @POST("openapi/V1/appOfflinePayApi/offlinePay")
    Observable<HttpRespResult<Object>> offlinePay(
            @PartMap Map<String, RequestBody> body,
            @Part MultipartBody.Part buyerImg
    );

    /**
     * 获取绑定银行卡列表
     * @return
     */
    @POST("/openapi/V1/appQuickPayApi/boundBankcardList")
    Observable<HttpRespResult<List<BankCardBean>>> getBoundBankcardList();

    /**
     * 设置支付密码
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appPayPasswordApi/setPayPassword")
    Observable<HttpRespResult<String>> setPayPassword(@FieldMap Map<String, Object> body);

    /**
     * 查看支付密码是否存在
     * @return
     */
    @POST("/openapi/V1/appPayPasswordApi/isPayPasswordExist")
    Observable<HttpRespResult<Boolean>> isPayPasswordExist();

    /**
     * 校验支付密码是否正确
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appPayPasswordApi/validatePayPassword")
    Observable<HttpRespResult<Object>> validatePayPassword(@FieldMap Map<String, Object> body);

    /**
     * 获取快捷支付银行列表
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appQuickPayApi/availableBankList")
    Observable<HttpRespResult<List<BankCardBean>>> getAvailableBankList(@FieldMap Map<String, Object> body);

    /**
     * 申请绑定银行卡
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appQuickPayApi/applyBindBankcard")
    Observable<HttpRespResult<Object>> applyBindBankcard(@FieldMap Map<String, Object> body);

    /**
     * 重新发送绑定手机验证短信
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appQuickPayApi/resendBindApplySms")
    Observable<HttpRespResult<Object>> resendBindApplySms(@FieldMap Map<String, Object> body);

    /**
     * 确定绑定银行卡
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appQuickPayApi/bindConfirm")
    Observable<HttpRespResult<Object>> confirmBind(@FieldMap Map<String, Object> body);

    /**
     * 快捷支付申请，实际上是发送短信
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appQuickPayApi/quickPayApply")
    Observable<HttpRespResult<Object>> applyQuickPay(@FieldMap Map<String, Object> body);

    /**
     * 快捷支付行为，验证短信验证码后真正线上支付
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appQuickPayApi/quickPayConfirm")
    Observable<HttpRespResult<Object>> confirmQuickPay(@FieldMap Map<String, Object> body);

    /**
     * 重发快捷支付短信验证码
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appQuickPayApi/quickResendPaySms")
    Observable<HttpRespResult<Object>> resendQuickPaySms(@FieldMap Map<String, Object> body);

    /**
     * 解绑已绑定银行卡
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appQuickPayApi/unbindBankcard")
    Observable<HttpRespResult<Object>> unbindBankcard(@FieldMap Map<String, Object> body);
}
