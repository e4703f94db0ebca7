/*
 * Holds page, size and isForceData ints; unlike BasePaginationReq, page and size start at 0.
 */
package com.braderex.android.core.net.api.req;

public class FavoriteReq extends BaseReq {

    /**
     * page : 1
     * size : 12
     * isForceData : 1
     */

    public int page;
    public int size;
    public int isForceData;
}
