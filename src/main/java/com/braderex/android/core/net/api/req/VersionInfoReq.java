/*
 * Holds one int appId field, explicitly initialised rather than left unset.
 */
package com.braderex.android.core.net.api.req;

public class VersionInfoReq extends BaseReq {
    /**
     * Android为0
     * IOS为1
     * 默认为0
     */
    public int appId = 0;
}
