/*
 * Fetches the home page recommendation list for one type id. It uses a lazily created shared
 * instance whose Context is replaced on each getInstance call.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.HomeRecommendsReq;
import com.braderex.android.core.net.api.resp.HomeRecommendsResp;

/**
 * 首页推荐
 */
public class HomeRecommendAPI extends BaseAPI {


    public static HomeRecommendAPI instance;

    private HomeRecommendAPI(Context context) {
        super(context);
    }

    public static HomeRecommendAPI getInstance(Context context) {
        if (null == instance) {
            instance = new HomeRecommendAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }


    //首页获取推荐列表
    public void getRecommendList(int typeId, APIListener<HomeRecommendsResp> listener) {
        HomeRecommendsReq req = new HomeRecommendsReq();
        // The type id is copied straight into the request; no range check is made here.
        req.typeId = typeId;
        request(req, listener, HomeRecommendsResp.class);
    }
}
