/*
 * Singleton wrapper that fetches the home-page data. getNewHomeDate sends an empty
 * NewHomeInformationReq through the inherited request method, and the result is parsed as
 * NewHomeDateResp.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.NewHomeInformationReq;
import com.braderex.android.core.net.api.resp.NewHomeDateResp;

public class NewHomeApi extends BaseAPI {

    public static NewHomeApi instance;

    /**
     * Unlike the private constructors of the other API classes, this one is public, so callers can
     * also make separate instances outside getInstance.
     */
    public NewHomeApi(Context context) {
        super(context);
    }

    public static NewHomeApi getInstance(Context context) {
        if (instance == null) {
            instance = new NewHomeApi(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void getNewHomeDate(final APIListener<NewHomeDateResp> apiListener) {
        NewHomeInformationReq newHomeInformationReq = new NewHomeInformationReq();
        request(newHomeInformationReq,apiListener,NewHomeDateResp.class);
    }
}
