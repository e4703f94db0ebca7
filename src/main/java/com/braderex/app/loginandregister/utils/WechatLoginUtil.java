/*
 * Signs a user in through WeChat OAuth and loads their profile. The constructor creates the WeChat
 * API handle and registers a receiver for the "com.wxlogin" broadcast; ssoLogin sends an
 * authorization request, and when the receiver delivers the authorization code, getToken exchanges
 * it for an access token, stores the token and open ID in UserInfo and reports the open ID to the
 * IRegisterCheck with code 10. updateUserInfo then reads the stored values, fetches the profile
 * and hands a UserBean tagged "WeChat" to loginSuccess. The receiver stays registered until
 * unRegisterLoginReceiver is called.
 */
package com.braderex.app.loginandregister.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.braderex.app.R;
import com.braderex.app.loginandregister.IRegisterCheck;
import com.braderex.app.loginandregister.model.UserBean;
import com.braderex.app.loginandregister.model.WxLoginBean;
import com.braderex.app.receiver.WxLoginResultReceiver;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.CheckUtil;
import com.braderex.kdlibrary.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WechatLoginUtil {
    private Activity mContext;
    private IRegisterCheck mRegisterCheck;
    private final IWXAPI wxapi;
    private final String wechatName = "com.tencent.mm";
    private WxLoginResultReceiver loginResultReceiver;

    public WechatLoginUtil(Activity context, IRegisterCheck registerCheck) {
        this.mContext = context;
        wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        this.mRegisterCheck = registerCheck;
        initReceiver();
    }

    public void ssoLogin() {
        // The request is sent only when WeChat is installed and supports the API; each failing
        // check shows its own toast instead.
        if (CheckUtil.isInstallByread(mContext, wechatName)) {
            if (wxapi.isWXAppSupportAPI()) {
                sendRequest();
            } else {
                T.showShort(mContext, R.string.wechat_unApi);
            }
        } else {
            T.showShort(mContext, R.string.wechat_unInstall);
        }
    }

    private void sendRequest() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds; nothing in this class compares it when
        // the code comes back.
        req.state = String.valueOf(System.currentTimeMillis());
        wxapi.sendReq(req);
    }

    private void initReceiver() {
        // The receiver hands each authorization code it is given to getToken, which continues the
        // login.
        loginResultReceiver = new WxLoginResultReceiver() {
            @Override
            public void loginResult(String code) {
                getToken(code);
            }
        };
        IntentFilter i = new IntentFilter();
        i.addAction("com.wxlogin");
        // From API 33 on, registration passes RECEIVER_NOT_EXPORTED so other apps cannot deliver
        // this broadcast; older releases use the call without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(loginResultReceiver, i, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(loginResultReceiver, i);
        }
    }

    public void unRegisterLoginReceiver(){
        // The field is set in the constructor, so this always unregisters; calling it a second
        // time makes Android throw IllegalArgumentException because the receiver is no longer
        // registered.
        if (loginResultReceiver!=null){
            mContext.unregisterReceiver(loginResultReceiver);
        }
    }

    private void getToken(String code) {
        Map<String, String> params = new HashMap();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token");
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (!response.isEmpty()) {
                    Gson gson = new Gson();
                    Map<String, String> map = gson.fromJson(response, new TypeToken<Map<String, String>>() {}.getType());
                    // Only a response with an access_token key stores anything and calls onCheck;
                    // any other response is dropped without a callback.
                    if (map.keySet().contains("access_token")) {
                        String openid = map.get("openid");
                        UserInfo.getUserInfo(mContext).setWxAccessToken(map.get("access_token"));
                        UserInfo.getUserInfo(mContext).setWxAccessOpenId(openid);
                        mRegisterCheck.onCheck(openid,10);
                    }
                }
            }
        });
    }


    /**
     * Uses the token and open ID saved by getToken, so it depends on that exchange having
     * succeeded.
     */
    public void updateUserInfo() {
        Map<String, String> params = new HashMap();
        params.put("access_token", UserInfo.getUserInfo(mContext).getWxAccessToken());
        params.put("openid", UserInfo.getUserInfo(mContext).getWxAccessOpenId());
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url("https://api.weixin.qq.com/sns/userinfo");
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Any response whose text contains "errcode" anywhere is ignored, as is an empty
                // one.
                if (!response.isEmpty()&&!response.contains("errcode")) {
                    Gson gson = new Gson();
                    WxLoginBean wxloginbean = gson.fromJson(response, WxLoginBean.class);
                    UserBean user = new UserBean();
                    user.setId(wxloginbean.getOpenid());
                    user.setNickName(wxloginbean.getNickname());
                    // A sex value of "1" maps to "0" and every other value to "1", the same codes
                    // the QQ mapping uses.
                    user.setGender(wxloginbean.getSex().equals("1") ? "0" : "1");
                    user.setAvatar(wxloginbean.getHeadimgurl());
                    user.setType("WeChat");
                    mRegisterCheck.loginSuccess(user);
                }
            }
        });
    }

}
