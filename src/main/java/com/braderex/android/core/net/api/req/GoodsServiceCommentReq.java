/*
 * Adds int productId and typeId to the page 1 and size 12 defaults from BasePaginationReq.
 */
package com.braderex.android.core.net.api.req;

public class GoodsServiceCommentReq extends BasePaginationReq {

    /**
     * productId : 7
     * typeId : 19
     * page : 1
     * size : 12
     */

    public int productId;
    public int typeId;
}
