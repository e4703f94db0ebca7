/*
 * Requests a token using a request object on which no fields are set. getInstance lazily creates
 * one shared instance and otherwise replaces its Context with the caller's.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.GetTokenReq;
import com.braderex.android.core.net.api.resp.GetTokenResp;

public class GetTokenAPI extends BaseAPI{
    public static GetTokenAPI instance;

    private GetTokenAPI(Context context) {
        super(context);
    }

    public static GetTokenAPI getInstance(Context context) {
        if (null == instance) {
            instance = new GetTokenAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void getToken(APIListener<GetTokenResp> listener) {
        // Nothing is set before sending, so the request class's own defaults are what go out.
        GetTokenReq req = new GetTokenReq();
        request(req, listener, GetTokenResp.class);
    }
}
