/*
 * Fetches one page of the hot-purchase list for a category, sending the category id, page number
 * and page size through the inherited request method.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.HotListReq;
import com.braderex.android.core.net.api.resp.HotListResp;

/**
 *
 * 热购APi
 */
public class HotListAPI extends BaseAPI {

    public static HotListAPI instance;

    private HotListAPI(Context context) {
        super(context);
    }

    public static HotListAPI getInstance(Context context) {
        if (null == instance) {
            instance = new HotListAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    //热购列表
    public void getHotList(int categoryId, int pageNo, int pageSize, APIListener<HotListResp> listener) {
        HotListReq req = new HotListReq();
        req.categoryId = categoryId;
        req.pageNo = pageNo;
        // Page number and size are passed unchanged; no bounds are checked on this side.
        req.pageSize = pageSize;
        request(req, listener, HotListResp.class);
    }
}
