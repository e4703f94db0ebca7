/*
 * Holds int productId and type, both 0 until set.
 */
package com.braderex.android.core.net.api.req;

public class TrademarkDealReq extends BaseReq {


    /**
     * productId : 4
     * type : 19
     */

    public int productId;
    public int type;
}
