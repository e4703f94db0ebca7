/*
 * Holds int productId and typeId, both 0 until a caller sets them.
 */
package com.braderex.android.core.net.api.req;

public class AddMyOrderReq extends BaseReq {

    /**
     * productId : 3
     * typeId : 19
     */

    public int productId;
    public int typeId;
}
