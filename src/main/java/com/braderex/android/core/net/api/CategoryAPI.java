/*
 * Singleton that requests categories with an empty CategoryReq and parses the reply as
 * CategoryResp.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.CategoryReq;
import com.braderex.android.core.net.api.resp.CategoryResp;

public class CategoryAPI extends BaseAPI {
    private CategoryAPI(Context context) {
        super(context);
    }
    public static CategoryAPI instance;

    public static CategoryAPI getInstance(Context context) {
        if(instance == null) {
            instance = new CategoryAPI(context);
        } else {
            // An existing instance keeps its identity but takes the newest context for later
            // requests.
            instance.context = context;
        }
        return instance;
    }
    public void getCategory(APIListener<CategoryResp> callback) {
        CategoryReq req = new CategoryReq();
        request(req, callback, CategoryResp.class);
    }
}
