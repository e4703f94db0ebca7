/*
 * Read-only holder of a WeChat user profile: the four private fields have getters but no setters
 * and no constructor that sets them.
 */
package com.braderex.app.loginandregister.model;

/**
 * 微信 sns/userinfo 返回的用户资料 (sex: "1" 男, "2" 女)
 */
public class WxLoginBean {

    private String openid;
    private String nickname;
    /**
     * Kept as the raw string code, not parsed into a number or enum.
     */
    private String sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
