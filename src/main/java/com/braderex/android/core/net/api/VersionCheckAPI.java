/*
 * Sends a version-info request through the inherited request method, putting the given client type
 * into appId; the one-argument form uses 0. A shared instance comes from getInstance, which
 * refreshes its stored Context on each call.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.VersionInfoReq;
import com.braderex.android.core.net.api.resp.VersionInfoResp;

public class VersionCheckAPI extends BaseAPI{

    public VersionCheckAPI(Context context) {
        super(context);
    }

    private static VersionCheckAPI instance;

    public static VersionCheckAPI getInstance(Context context) {
        if (instance == null) {
            instance = new VersionCheckAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }


    public void checkVersion(int clientType, APIListener<VersionInfoResp> listener) {
        VersionInfoReq req = new VersionInfoReq();
        req.appId = clientType;
        request(req, listener, VersionInfoResp.class);
    }

    /**
     * Delegates with clientType 0, so the request's appId is 0.
     */
    public void checkVersion( APIListener<VersionInfoResp> listener) {
        checkVersion(0,listener);
    }
}
