/*
 * Singleton for registering a device by app id, registration id and zone.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.DeviceRegisterReq;
import com.braderex.android.core.net.api.resp.DeviceRegisterResp;

public class DeviceAPI extends BaseAPI {
    /**
     * Unlike the other API classes here, the constructor is public, so callers may create extra
     * instances outside getInstance.
     */
    public DeviceAPI(Context context) {
        super(context);
    }

    private static DeviceAPI instance;

    public static DeviceAPI getInstance(Context context) {
        if(instance == null) {
            instance = new DeviceAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void register(String appId, String registrationId, int zone, APIListener<DeviceRegisterResp> callback) {
        DeviceRegisterReq req = new DeviceRegisterReq();
        req.appId = appId;
        // registrationId is sent in the request's channelId field.
        req.channelId = registrationId;
        req.zone = zone;
        request(req, callback, DeviceRegisterResp.class);
    }
}
