/*
 * Holds a keyword String with page and size ints that default to 0.
 */
package com.braderex.android.core.net.api.req;

public class MerchantProductGridReq extends BaseReq {

    /**
     * keyword :
     * page : 1
     * size : 10
     */

    public String keyword;
    public int page;
    public int size;
}
