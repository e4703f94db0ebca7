/*
 * Holds int productId and typeId, both 0 until a caller sets them.
 */
package com.braderex.android.core.net.api.req;

public class AddFavoriteReq extends BaseReq {

    /**
     * productId : 1385
     * typeId : 18
     */

    public int productId;
    public int typeId;
}
