/*
 * Paging fields named pageSize and pageNo, defaulting to 12 and 1.
 */
package com.braderex.android.core.net.api.req;

public class NewsListReq extends BaseReq {

    /**
     * appVersion : 1.6
     * pageSize : 12
     * pageNo : 1
     */

    public int pageSize = 12;
    public int pageNo = 1;
}
