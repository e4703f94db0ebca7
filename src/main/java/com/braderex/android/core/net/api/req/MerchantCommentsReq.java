/*
 * Holds a keyword, an int sort flag, and page and size ints that default to 0; typeId is kept as a
 * String rather than an int.
 */
package com.braderex.android.core.net.api.req;

public class MerchantCommentsReq extends BaseReq {

    /**
     * keyword : APP测试数据-9GIlRbKg8p
     * orderByCreatedDateDesc : 1
     * page : 1
     * size : 12
     * typeId : 19
     */

    public String keyword;
    public int orderByCreatedDateDesc;
    public int page;
    public int size;
    public String typeId;
}
