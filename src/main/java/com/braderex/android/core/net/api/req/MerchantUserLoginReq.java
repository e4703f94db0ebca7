/*
 * Holds name and password Strings alongside the inherited params and appVersion.
 */
package com.braderex.android.core.net.api.req;

public class MerchantUserLoginReq extends BaseReq {

    public String name;
    public String password;

}
