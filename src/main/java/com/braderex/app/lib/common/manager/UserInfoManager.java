/*
 * Holds the logged-in user's session as a UserInfo and a UserBean, each cached in a static field
 * and persisted as JSON in shared preferences. Writing UserInfo also copies its fields and token
 * into the legacy utils UserInfo store, CacheManager's access token and ApplicationContext, so
 * older screens and the old API engine see the same session. Reading UserInfo compares its token
 * with the legacy store. When they differ, it rebuilds the cache from the legacy user bean, so a
 * log-in or log-out done on a legacy screen is picked up. Being logged in means holding a
 * non-empty token.
 */
package com.braderex.app.lib.common.manager;

import android.text.TextUtils;

import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.io.CacheManager;
import com.braderex.app.lib.pub.utils.SimpleGson;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.SharedPreUtils;

public class UserInfoManager {

    private static final String userInfoKey = "userInfo";
    private static final String userBeanKey = "userBean";
    private static UserInfoManager instance = new UserInfoManager();
    private static UserInfo userInfo;
    private static UserBean userBean;

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        // Goes through getUserInfo, so a token set or cleared on a legacy screen counts here too.
        return !TextUtils.isEmpty(getToken());
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        SharedPreUtils.putParam(userInfoKey, SimpleGson.toJson(userInfo));
        // one session for both generations: the legacy screens read utils/UserInfo (prefs "userInfo"),
        // the old API engine its access token
        com.braderex.app.utils.UserInfo legacy = com.braderex.app.utils.UserInfo.getUserInfo(AppContext.getContext());
        legacy.setId(userInfo.getId());
        legacy.setMemberId(userInfo.getMemberId());
        legacy.setLoginName(userInfo.getLoginName());
        legacy.setUserName(userInfo.getLoginName());
        legacy.setPhone(userInfo.getPhone());
        legacy.setAvatar(userInfo.getAvatar());
        legacy.setToken(userInfo.getToken());
        // A null token becomes an empty string before it reaches the two token holders.
        String token = TextUtils.isEmpty(userInfo.getToken()) ? "" : userInfo.getToken();
        CacheManager.AccessToken.set(token);
        ApplicationContext.setAccessToken(token);
    }

    public synchronized void setUserBean(UserBean userBean) {
        this.userBean = userBean;
        SharedPreUtils.putParam(userBeanKey, SimpleGson.toJson(userBean));
    }

    /**
     * Only the legacy store and the token holders are cleared. The cached UserInfo and its
     * preferences entry stay until getUserInfo finds that their token no longer matches the legacy
     * one.
     */
    public synchronized void clearUserInfo() {
        com.braderex.app.utils.UserInfo.getUserInfo(AppContext.getContext()).clear();
        CacheManager.AccessToken.set("");
        ApplicationContext.setAccessToken("");
    }

    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = SimpleGson.fromJson((String) SharedPreUtils.getParam(userInfoKey, ""), UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        // a log-in or log-out on a legacy screen writes utils/UserInfo only
        com.braderex.app.utils.UserInfo legacy = com.braderex.app.utils.UserInfo.getUserInfo(AppContext.getContext());
        // TextUtils.equals treats two nulls as equal. The rebuild round-trips the legacy bean
        // through Gson, so only fields with the same names carry over. The result is cached but
        // not saved to preferences.
        if (!TextUtils.equals(userInfo.getToken(), legacy.getToken())) {
            userInfo = SimpleGson.fromJson(SimpleGson.toJson(legacy.getUserBean()), UserInfo.class);
        }
        return userInfo;
    }

    public synchronized UserBean getUserBean() {
        if (userBean == null) {
            userBean = SimpleGson.fromJson((String) SharedPreUtils.getParam(userBeanKey, ""), UserBean.class);
            if (userBean == null) {
                userBean = new UserBean();
            }
        }
        return userBean;
    }

    public String getAvatar() {
        return getUserInfo().getAvatar();
    }

    public String getToken() {
        return getUserInfo().getToken();
    }

    public String getToken2() {
        return getToken();
    }

    public String getLoginName() {
        return getUserInfo().getLoginName();
    }

    public String getPhone() {
        return getUserInfo().getPhone();
    }

}
