package com.braderex.app.lib.common.module.login.bean;

import java.io.Serializable;

/**
 * Description: 登录用户信息（登录、快捷登录、注册接口的返回）
 * Kept by UserInfoManager as JSON; an empty token means nobody is logged in. registerStatus "3"
 * means the profile still has to be completed.
 */
public class UserInfo implements Serializable {

    private String id;
    private String uId;
    private String memberId;
    private String token;
    private String loginName;
    private String phone;
    private String avatar;
    //注册状态
    private String registerStatus;

    public String getId() {
        return id;
    }

    public String getuId() {
        return uId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }
}
