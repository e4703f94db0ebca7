/*
 * Holds verifyCode, password, mobile and type Strings; type stays null until a caller sets it.
 */
package com.braderex.android.core.net.api.req;

/**
 * 商家注册
 */
public class MerchantRegisterReq extends BaseReq {

    /**
     * type : Merchant
     */

    public String verifyCode;
    public String password;
    public String mobile;
    public String type;

}
