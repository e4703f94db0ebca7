/*
 * Sends SMS verification-code requests and checks a code entered by the user, each time by
 * building a parameter map and posting it with OkHttpUtil.postByToken to its own openapi path. The
 * three send methods post only the phone number and hand the response straight to the caller's
 * BeanCallback. checkAuthCodeData adds the code and wraps the response in its own BeanCallback,
 * which shows the server message and then notifies a SuccessCallBack. All methods are static and
 * keep no state between calls.
 */
package com.braderex.app.utils;

import android.content.Context;

import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

public class SmsCodeHelper {
    private static String TAG = "SmsCodeHelper";

    /**
     * 发送验证码
     * @param context
     * @param phone
     * @param beanCallback
     */
    public static void sendAuthCodeData(Context context, String phone, BeanCallback beanCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        OkHttpUtil.postByToken(context, "openapi/V1/memberapi/sendSmsCode", params).build().execute(beanCallback);
    }


    /**
     * 发送验证码
     * @param context
     * @param phone
     * @param beanCallback
     */
    public static void sendAuthCode(Context context, String phone, BeanCallback beanCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        OkHttpUtil.postByToken(context, "openapi/V1/memberapi/getRegisterAuthCode", params).build().execute(beanCallback);
    }


    /**
     * 验证码
     * @param context
     * @param phone
     * @param beanCallback
     */
    public static void sendDYNAuthCodeData(Context context, String phone, BeanCallback beanCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        OkHttpUtil.postByToken(context, "openapi/V1/memberapi/third/getDYNAuthCode", params).build().execute(beanCallback);
    }


    /**
     * Only onSuccess is overridden, so successCallBack runs only when BeanCallback delivers a
     * success; every other outcome is left to BeanCallback's own handling. The server message is
     * shown as a toast before the caller is told.
     */
    public static void checkAuthCodeData(final Context context, String phone, String authCode, final SuccessCallBack successCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("authCode", authCode);
        OkHttpUtil.postByToken(context, "openapi/V1/memberapi/vailAuthCode", params).build().execute(new BeanCallback<BaseBean>(context) {
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(context, response.getMessage());
                successCallBack.onSuccess();
            }
        });
    }


    /**
     * Carries no arguments, so the caller learns only that verification passed, not the response
     * body.
     */
    public interface SuccessCallBack{
        void onSuccess();
    }


}
