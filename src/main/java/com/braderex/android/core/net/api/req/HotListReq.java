/*
 * Holds an int categoryId with its own pageNo of 1 and pageSize of 12, rather than
 * BasePaginationReq's page and size fields.
 */
package com.braderex.android.core.net.api.req;

public class HotListReq extends BaseReq {

    /**
     * appVersion : 1.6
     * categoryId : -9999
     * pageNo : 1
     * pageSize : 12
     */

    public int categoryId;
    public int pageNo = 1;
    public int pageSize = 12;
}
