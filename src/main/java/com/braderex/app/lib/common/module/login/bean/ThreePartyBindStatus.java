/*
 * Extends the inherited user data with one int bind flag, which is 0 until set.
 */
package com.braderex.app.lib.common.module.login.bean;

/**
 * 第三方登录绑定标记
 */

public class ThreePartyBindStatus extends UserInfo {

    private int isBound;

    public int getIsBound() {
        return isBound;
    }

    public void setIsBound(int isBound) {
        this.isBound = isBound;
    }

}
