/*
 * Holds an orderTag String and an int refId that defaults to 2 rather than 0.
 */
package com.braderex.android.core.net.api.req;

public class MerchantOrderDetailReq extends BaseReq {

    /**
     * refId : 2
     * orderTag : 4f7461f4f20743cf5ebf0c6ca51db280
     */

    public int refId = 2;
    public String orderTag;

}
