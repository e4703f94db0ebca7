/*
 * Holds page, size and isForceData ints; page and size start at 0, not at BasePaginationReq's
 * defaults.
 */
package com.braderex.android.core.net.api.req;

public class OrderReq extends BaseReq {


    /**
     * page : 1
     * size : 12
     * isForceData : 1
     */

    public int page;
    public int size;
    public int isForceData;
}
