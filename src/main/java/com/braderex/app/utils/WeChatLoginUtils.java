/*
 * Wraps WeChat login with the WeChat SDK and OkHttpUtils. requestCode asks the WeChat app for an
 * authorization code with the user-info scope. getTokenByCode sends that code with the app id and
 * secret as an authorization_code grant, and getWxInfo queries with the access token stored in
 * UserInfo. Both HTTP calls are asynchronous GET requests whose results go to the caller's
 * Callback.
 */
package com.braderex.app.utils;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 微信登录辅助类
 */
public class WeChatLoginUtils {
    private IWXAPI api;
    private Context mContext;

    /**
     * Each getInstance call builds a new API object for the given context; nothing is cached
     * between calls.
     */
    private WeChatLoginUtils(Context ctx) {
        api = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID");
        this.mContext = ctx;
    }

    public static WeChatLoginUtils getInstance(Context ctx) {
        return new WeChatLoginUtils(ctx);
    }

    public void requestCode(){
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is returned with the authorization response, so the handler can match
        // the response to this request.
        req.state = "com.braderex.app";
        api.sendReq(req);
    }

    public void getTokenByCode(String code, Callback callback){
        Map<String ,String > params = new HashMap<>();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code",code);
        params.put("grant_type","authorization_code");

        GetBuilder builder = OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth");
        builder.params(params).build().execute(callback);
    }

    public void getWxInfo(Callback callback){
        Map<String ,String > params = new HashMap<>();
        // Reads the token previously saved in UserInfo, so this call must come after one has been
        // stored.
        params.put("access_token", UserInfo.getUserInfo(mContext).getWxAccessToken());
        params.put("openid", "YOUR_WECHAT_APP_ID");

        GetBuilder builder = OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth");
        builder.params(params).build().execute(callback);
    }
}
