/*
 * Holds int productId and typeId, both 0 until a caller sets them.
 */
package com.braderex.android.core.net.api.req;

public class GoodsDetailsReq extends BaseReq {

    /**
     * productId : 7
     * typeId : 22
     */

    public int productId;
    public int typeId;
}
