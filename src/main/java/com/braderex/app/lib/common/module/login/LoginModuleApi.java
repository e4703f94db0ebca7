/*
 * Declares the login module's Retrofit endpoints for password, code, quick and third-party login,
 * registration, SMS codes, password reset, username changes and check-code queries. Every method
 * is a form-encoded POST whose fields come from one map, sent to a path relative to the client's
 * base URL, and returns an Observable of HttpRespResult. Three login calls yield UserInfo, OAuth
 * login yields ThreePartyBindStatus, registration and phone binding return their own result beans,
 * and the rest carry an untyped Object payload.
 */
package com.braderex.app.lib.common.module.login;

import com.braderex.app.lib.common.module.login.bean.BindPhoneResult;
import com.braderex.app.lib.common.module.login.bean.RegisterResult;
import com.braderex.app.lib.common.module.login.bean.ThreePartyBindStatus;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginModuleApi {

    //登陆
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/newlogin")
    Observable<HttpRespResult<UserInfo>> login(@FieldMap Map<String,Object> params);

    //验证码登陆
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/loginOrRegByPhone")
    Observable<HttpRespResult<UserInfo>> loginOrRegisterByPhone(@FieldMap Map<String,Object> params);

    //发送短信 注册发短信验证码
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/getRegisterAuthCodes")
    Observable<HttpRespResult<Object>> getRegisterAuthCodes(@FieldMap Map<String,Object> params);

    //注册新用户
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/newRegister")
    Observable<HttpRespResult<RegisterResult>> registerNewUser(@FieldMap Map<String,Object> params);

    //发送短信
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/sendSmsCode")
    Observable<HttpRespResult<Object>> sendSmsCode(@FieldMap Map<String,Object> params);

    //验证短信
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/vailAuthCode")
    Observable<HttpRespResult<Object>> verifyAuthCode(@FieldMap Map<String,Object> params);

    //忘记密码
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/forgetPassword")
    Observable<HttpRespResult<Object>> forgetPassword(@FieldMap Map<String,Object> params);

    //修改用户名
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/updateUserName")
    Observable<HttpRespResult<Object>> updateUserName(@FieldMap Map<String,Object> params);

    //第三方登录
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/OAuth/login")
    Observable<HttpRespResult<ThreePartyBindStatus>> loginWithOAuth(@FieldMap Map<String,Object> params);

    //判断是否注册
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/isRegister")
    Observable<HttpRespResult<Object>> isRegistered(@FieldMap Map<String,Object> params);

    //第三方登录获取验证码
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/third/getDYNAuthCode")
    Observable<HttpRespResult<Object>> getThirdDynAuthCode(@FieldMap Map<String,Object> params);

    //第三方登录绑定手机
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/third/boundPhone")
    Observable<HttpRespResult<BindPhoneResult>> bindThirdPartyPhone(@FieldMap Map<String,Object> params);

    //修改用户名
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/third/updateUserNameByThird")
    Observable<HttpRespResult<Object>> updateThirdPartyUserName(@FieldMap Map<String,Object> params);

    //快速登陆发送短信
    @FormUrlEncoded
    @POST("openapi/V1/login/quickAuthCodeSend")
    Observable<HttpRespResult<Object>> sendQuickAuthCode(@FieldMap Map<String,Object> params);

    //快速登陆
    @FormUrlEncoded
    @POST("openapi/V1/login/quick")
    Observable<HttpRespResult<UserInfo>> quickLogin(@FieldMap Map<String,Object> params);

    //是否需要检验码
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/isShowCheckCode")
    Observable<HttpRespResult<Object>> isShowCheckCode(@FieldMap Map<String,Object> params);

}
