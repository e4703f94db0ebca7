/*
 * Identifies an order by an int refId plus orderId and orderTag, both kept as Strings.
 */
package com.braderex.android.core.net.api.req;

public class OrderDetailReq extends BaseReq {

    /**
     * refId : 2
     * orderId : 1470549180291846
     * orderTag : t18it1470549180293708
     */

    public int refId;
    public String orderId;
    public String orderTag;
}
