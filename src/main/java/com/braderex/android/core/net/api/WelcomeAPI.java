/*
 * Sends a WelcomeReq with no fields set through the inherited request method, and the listener
 * receives the parsed WelcomeResp. One static instance is reused, with each getInstance call
 * replacing its Context.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.WelcomeReq;
import com.braderex.android.core.net.api.resp.WelcomeResp;

public class WelcomeAPI extends BaseAPI {

    public static WelcomeAPI instance;

    private WelcomeAPI(Context context) {
        super(context);
    }

    public static WelcomeAPI getInstance(Context context) {
        if (instance == null) {
            instance = new WelcomeAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void getWelcomeData(APIListener<WelcomeResp> apiListener) {
        WelcomeReq welcomeReq = new WelcomeReq();
        request(welcomeReq, apiListener, WelcomeResp.class);
    }

}
