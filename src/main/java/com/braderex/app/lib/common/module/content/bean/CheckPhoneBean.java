package com.braderex.app.lib.common.module.content.bean;

/**
 * <p>Description: 用户手机号验证状态<p>
 * flag true：已验证  false：未验证
 */
public class CheckPhoneBean {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
