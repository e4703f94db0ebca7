/*
 * Holds startDate and endDate as long values, both 0 until set.
 */
package com.braderex.android.core.net.api.req;

public class IcomeStatisticsReq extends BaseReq {

    /**
     * endDate : 1464629843439
     * startDate : 0
     */

    public long endDate;
    public long startDate;
}
