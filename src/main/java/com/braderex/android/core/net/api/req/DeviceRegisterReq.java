package com.braderex.android.core.net.api.req;

public class DeviceRegisterReq extends BaseReq {

    /**
     * zone : 1
     * appId : <APP_ID>
     * channelId : <CHANNEL_ID>
     */

    public int zone;
    /**
     * appId is a String here, unlike the int appId in VersionInfoReq.
     */
    public String appId;
    public String channelId;
}
