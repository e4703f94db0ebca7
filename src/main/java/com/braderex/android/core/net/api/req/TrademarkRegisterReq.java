/*
 * Holds int productId and type, both 0 until set.
 */
package com.braderex.android.core.net.api.req;

public class TrademarkRegisterReq extends BaseReq {

    /**
     * type : 7
     * productId : 22
     */

    public int productId;
    public int type;
}
