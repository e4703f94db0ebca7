/*
 * Holds page and size ints, which start at 0, with typeId and status kept as Strings.
 */
package com.braderex.android.core.net.api.req;

public class MerchantOrderReq extends BaseReq {

    /**
     * page : 1
     * typeId : 19
     * status : NewPayed
     * size : 10
     */

    public int page;
    public int size;
    public String typeId;
    public String status;
}
