package com.braderex.app.lib.common.manager;

import android.text.TextUtils;

import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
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
        return !TextUtils.isEmpty(getToken());
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        SharedPreUtils.putParam(userInfoKey, SimpleGson.toJson(userInfo));
        // the legacy screens read the session from utils/UserInfo (prefs "userInfo", key "token")
        com.braderex.app.utils.UserInfo.getUserInfo(AppContext.getContext()).setToken(userInfo.getToken());
    }

    public synchronized void setUserBean(UserBean userBean) {
        this.userBean = userBean;
        SharedPreUtils.putParam(userBeanKey, SimpleGson.toJson(userBean));
    }

    public synchronized void clearUserInfo() {
        setUserInfo(new UserInfo());
    }

    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = SimpleGson.fromJson((String) SharedPreUtils.getParam(userInfoKey, ""), UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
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
        String token = getUserInfo().getToken();
        // a log-in on a legacy screen stores its token in utils/UserInfo only
        return TextUtils.isEmpty(token) ? com.braderex.app.utils.UserInfo.getUserInfo(AppContext.getContext()).getToken() : token;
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
