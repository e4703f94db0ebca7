/*
 * Holds verifyCode, password, mobile and type Strings; type stays null until a caller sets it.
 */
package com.braderex.android.core.net.api.req;

/**
 * 用户注册
 */
public class UserRegisterReq extends BaseReq {

    /**
     * type : User
     */

    public String verifyCode;
    public String password;
    public String mobile;
    public String type;

}
