/*
 * Holds one int pageCode alongside the inherited BaseReq params and appVersion.
 */
package com.braderex.android.core.net.api.req;

public class ChannelItemReq extends BaseReq {
    /** 1 , 2*/
    public int pageCode;

}
