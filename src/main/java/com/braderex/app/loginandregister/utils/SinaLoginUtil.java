/*
 * Signs a user in through Weibo SSO and loads their Weibo profile. ssoLogin builds the AuthInfo
 * and starts authorization with AuthListener, which on a valid token stores the token and uid in
 * the per-context UserInfo and passes the uid to the IRegisterCheck with code 12. updateUserInfo
 * later reads those stored values back and requests the profile asynchronously, and
 * UserInfoListener turns the JSON into a UserBean tagged "Weibo" for loginSuccess.
 */
package com.braderex.app.loginandregister.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.braderex.app.loginandregister.IRegisterCheck;
import com.braderex.app.loginandregister.model.UserBean;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class SinaLoginUtil {
    Context mContext;
    private AuthInfo mAuthInfo;
    private final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * Permissions are requested as one comma-separated list built by string concatenation.
     */
    private final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
    private SsoHandler mSsoHandler;
    private IRegisterCheck mRegisterCheck;

    public SinaLoginUtil(Context context, IRegisterCheck registerCheck) {
        this.mContext = context;
        this.mRegisterCheck = registerCheck;
    }

    public void ssoLogin() {
        // mAuthInfo must exist before getSsoHandler runs, because the handler is built once and
        // keeps whatever AuthInfo it saw; calling getSsoHandler before ssoLogin would cache a
        // handler holding a null AuthInfo.
        mAuthInfo = new AuthInfo(mContext, APP_KEY, REDIRECT_URL, SCOPE);
        getSsoHandler().authorize(new AuthListener());
    }

    public SsoHandler getSsoHandler() {
        if (mSsoHandler == null) {
            mSsoHandler = new SsoHandler((Activity) mContext, mAuthInfo);
        }
        return mSsoHandler;
    }

    public void updateUserInfo() {
        String url = "https://api.weibo.com/2/users/show.json";
        WeiboParameters parameters = new WeiboParameters(APP_KEY);
        // Both values are written by AuthListener, so this request depends on a successful
        // authorization having happened first.
        parameters.put("uid", UserInfo.getUserInfo(mContext).getSinaUid());
        parameters.put("access_token", UserInfo.getUserInfo(mContext).getSinaAccessToken());
        new AsyncWeiboRunner(mContext).requestAsync(url, parameters, "GET", new UserInfoListener());
    }

    private class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle bundle) {
            Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
            // An invalid token stores nothing and skips onCheck, so the login flow simply stops.
            if (accessToken.isSessionValid()) {
                UserInfo.getUserInfo(mContext).setSinaAccessToken(bundle.getString("access_token"));
                UserInfo.getUserInfo(mContext).setSinaUid(bundle.getString("uid"));
                mRegisterCheck.onCheck(bundle.getString("uid"),12);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            L.e("qq", e.toString());
        }

        @Override
        public void onCancel() {
        }
    }

    private class UserInfoListener implements RequestListener {
        @Override
        public void onComplete(String s) {
            L.e("QQ", s);
            if (!EmptyUtils.isEmpty(s)) {
                // getString throws JSONException when a key is missing; the exception is printed
                // and loginSuccess is not called.
                try {
                    JSONObject obj = new JSONObject(s);
                    UserBean user = new UserBean();
                    user.setAvatar(obj.getString("profile_image_url"));
                    user.setNickName(obj.getString("name"));
                    user.setGender(getGender(obj.getString("gender")));
                    user.setId(obj.getString("idstr"));
                    user.setType("Weibo");
                    mRegisterCheck.loginSuccess(user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {

        }
    }

    private String getGender(String sex) {
        // Maps "m" to "0", "f" to "1" and any other code, such as "n", to "2".
        return sex.equals("m") ? "0" : sex.equals("f") ? "1" : "2";
    }

}
