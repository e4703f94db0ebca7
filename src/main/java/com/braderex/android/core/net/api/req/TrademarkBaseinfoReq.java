/*
 * Holds fTMID and regNo, both kept as Strings rather than numbers.
 */
package com.braderex.android.core.net.api.req;

public class TrademarkBaseinfoReq extends BaseReq {

    /**
     * fTMID : 17229176
     * regNo : 170490663
     */

    public String fTMID;
    public String regNo;

}
