/*
 * Holds verifyCode, password and mobile Strings, each null until set.
 */
package com.braderex.android.core.net.api.req;

public class UserResetPasswordReq extends BaseReq {

    public String verifyCode;
    public String password;
    public String mobile;

}
