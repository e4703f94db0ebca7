/*
 * Singleton wrapper for the latest-version lookup. getNewVersionInfo sends an empty NewVersionReq
 * through the inherited request method and expects a VersionInfoResp back through the listener.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.NewVersionReq;
import com.braderex.android.core.net.api.resp.VersionInfoResp;

public class NewVersionAPI extends BaseAPI {

    public static NewVersionAPI instance;

    private NewVersionAPI(Context context) {
        super(context);
    }

    public static NewVersionAPI getInstance(Context context) {
        if (instance == null) {
            instance = new NewVersionAPI(context);
        } else {
            // The existing instance is kept, but its context is overwritten, so each call leaves
            // the newest context in place for later requests.
            instance.context = context;
        }
        return instance;
    }

    /**
     * 获取最新版本信息
     */
    public void getNewVersionInfo(APIListener<VersionInfoResp> apiListener) {
        NewVersionReq req = new NewVersionReq();
        request(req,apiListener,VersionInfoResp.class);
    }
}
