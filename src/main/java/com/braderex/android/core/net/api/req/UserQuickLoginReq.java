/*
 * Holds mobile and verifyCode Strings, each null until set.
 */
package com.braderex.android.core.net.api.req;

public class UserQuickLoginReq extends BaseReq {

    public String mobile;
    public String verifyCode;
}
