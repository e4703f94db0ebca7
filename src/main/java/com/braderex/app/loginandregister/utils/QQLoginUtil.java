/*
 * Runs QQ single sign-on and then fetches the signed-in user's profile through the Tencent SDK.
 * ssoLogin starts login with loginListener, which copies the returned token and open ID into the
 * shared Tencent instance and reports the open ID to the IRegisterCheck with code 11.
 * updateUserInfo is meant to follow that step: it acts only while the session is valid, turns the
 * profile response into a UserBean tagged "QQ" and passes it to loginSuccess. The context must be
 * an Activity because login casts it.
 */
package com.braderex.app.loginandregister.utils;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.braderex.app.R;
import com.braderex.app.loginandregister.IRegisterCheck;
import com.braderex.app.loginandregister.model.UserBean;
import com.braderex.kdlibrary.utils.CheckUtil;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;

import java.util.Map;

public class QQLoginUtil {
    Context context;
    private Tencent mTencent;
    private final String qqName = "com.tencent.mobileqq";//QQ包名
    private IRegisterCheck mRegisterCheck;

    public QQLoginUtil(Context context, IRegisterCheck registerCheck) {
        this.context = context;
        this.mRegisterCheck = registerCheck;
    }

    public void ssoLogin() {
        // Login starts only when the QQ package is installed; otherwise a short toast is shown and
        // no listener is called.
        if (CheckUtil.isInstallByread(context, qqName)) {
            getTecent().login((Activity) context, "all", loginListener);
        } else {
            T.showShort(context, R.string.qq_unInstall);
        }
    }

    public void updateUserInfo() {
        if (getTecent().isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    Gson gson = new Gson();
                    // The profile JSON is read as a map of strings; the keys nickname, gender and
                    // figureurl_qq_2 feed the UserBean, and a missing key gives null.
                    Map<String, String> map = gson.fromJson(response.toString(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    UserBean user = new UserBean();
                    user.setId(getTecent().getOpenId());
                    user.setNickName(map.get("nickname"));
                    // Gender "男" becomes "0"; any other value, including a missing one, becomes
                    // "1".
                    user.setGender("男".equals(map.get("gender")) ? "0" : "1");
                    user.setAvatar(map.get("figureurl_qq_2"));
                    user.setType("QQ");
                    mRegisterCheck.loginSuccess(user);
                }

                @Override
                public void onError(UiError uiError) {
                    L.e("qq Result error = " + uiError.toString());
                }

                @Override
                public void onCancel() {
                    L.e("qq Result cancel");
                }
            };
            // mTencent is non-null here because the isSessionValid check above went through
            // getTecent.
            UserInfo mInfo = new UserInfo(context, mTencent.getQQToken());
            mInfo.getUserInfo(listener);
        }
    }

    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (o != null) {
                Gson gson = new Gson();
                Map<String, String> map = gson.fromJson(o.toString(), new TypeToken<Map<String, String>>() {
                }.getType());
                L.e("LoginActivity", map.toString());
                // All three keys must be present; if any is missing the token is not stored and
                // onCheck is never called.
                if (map.containsKey("access_token") && map.containsKey("expires_in") && map.containsKey("openid")) {
                    mTencent.setAccessToken(map.get("access_token"), map.get("expires_in"));
                    mTencent.setOpenId(map.get("openid"));
                    mRegisterCheck.onCheck(mTencent.getOpenId(),11);
                }
            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Creates the Tencent instance on first use and reuses it, so the login listener and
     * updateUserInfo share one session.
     */
    public Tencent getTecent() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
        return mTencent;
    }

    public IUiListener getLoginListener() {
        return loginListener;
    }
}
