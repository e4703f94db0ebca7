/*
 * Holds int productId and typeId, both 0 until a caller sets them.
 */
package com.braderex.android.core.net.api.req;

public class GoodsRecommendsReq extends BaseReq {

    /**
     * productId : 5
     * typeId : 19
     */

    public int productId;
    public int typeId;
}
