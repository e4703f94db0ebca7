/*
 * Carries the profile a third-party sign-in returns: the platform user id, nickname, gender,
 * avatar and which of the three platforms it came from. The nested enum is serialized by constant
 * name, so the whole object can be written out along the Intent-extra route described above.
 */
package com.braderex.app.lib.common.module.login.bean;

import java.io.Serializable;

/**
 * 第三方登录返回的用户信息
 * Filled on the device from the sign-in SDK's answer and handed between the login screens as an
 * Intent extra.
 */
public class ThirdUserInfo implements Serializable {

    //第三方平台用户id
    private String uid;
    private String nickname;
    //true为男
    private boolean gender;
    private String avatar;
    private ThirdPlatform thirdPlatform;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public ThirdPlatform getThirdPlatform() {
        return thirdPlatform;
    }

    public void setThirdPlatform(ThirdPlatform thirdPlatform) {
        this.thirdPlatform = thirdPlatform;
    }

    /**
     * 第三方平台，platformName为接口的type参数
     */
    public enum ThirdPlatform {
        /**
         * Java serialization stores each constant by its name, so renaming WE_CHAT, QQ or WEI_BO
         * breaks reading back an extra written under the old name, while editing the platformName
         * strings does not.
         */
        WE_CHAT("WeChat"), QQ("QQ"), WEI_BO("Weibo");

        /**
         * Set once per constant in the constructor and never reassigned; for example,
         * WEI_BO.getPlatformName() returns "Weibo".
         */
        private String platformName;

        ThirdPlatform(String platformName) {
            this.platformName = platformName;
        }

        public String getPlatformName() {
            return platformName;
        }
    }
}
