/*
 * Fetches the index JSON data with a request that has no fields set here. It uses one lazily
 * created shared instance whose Context is updated by each getInstance call.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.IndexJsonReq;
import com.braderex.android.core.net.api.resp.IndexJsonResp;

public class IndexJsonAPI extends BaseAPI {

    public static IndexJsonAPI instance;

    private IndexJsonAPI(Context context) {
        super(context);
    }

    public static IndexJsonAPI getInstance(Context context) {
        if (null == instance) {
            instance = new IndexJsonAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void getData(APIListener<IndexJsonResp> listener) {
        // Nothing else is configured on the request before it is sent.
        IndexJsonReq req = new IndexJsonReq();
        request(req, listener, IndexJsonResp.class);
    }
}
