/*
 * Holds one mobile String, null until the caller assigns it.
 */
package com.braderex.android.core.net.api.req;

public class MerchantVerifyCodeReq extends BaseReq {

    public String mobile;

}
