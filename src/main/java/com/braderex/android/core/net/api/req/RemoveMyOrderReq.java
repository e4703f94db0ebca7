/*
 * Identifies an order by an int refId with orderId and orderTag Strings, and also carries a
 * token16 String.
 */
package com.braderex.android.core.net.api.req;

public class RemoveMyOrderReq extends BaseReq {


    /**
     * refId : 1
     * orderId : 1468823150313533
     * orderTag : t10it1468823148035011
     */

    public String token16;
    public int refId;
    public String orderId;
    public String orderTag;
}
