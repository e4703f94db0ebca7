/*
 * Fetches the personal-center banner for a given location. It uses a lazily created shared
 * instance whose Context is replaced on each getInstance call.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.InfoBannerReq;
import com.braderex.android.core.net.api.resp.InfoBannerResp;

/**
 * 个人中心Banner
 */
public class InfoBannerAPI extends BaseAPI {


    public static InfoBannerAPI instance;

    private InfoBannerAPI(Context context) {
        super(context);
    }

    public static InfoBannerAPI getInstance(Context context) {
        if (null == instance) {
            instance = new InfoBannerAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * 获取个人中心Banner
     * @param location   banner位置信息
     */
    public void getInfoBanner(String location, APIListener<InfoBannerResp> listener) {
        InfoBannerReq req = new InfoBannerReq();
        // The location argument goes into the request's code field unencoded and unchecked, so a
        // null location leaves code null.
        req.code = location;
        request(req, listener, InfoBannerResp.class);
    }
}
