/*
 * Singleton wrapper that loads the news categories. getNewsCategory takes no input and sends an
 * empty NewsCategoryReq, parsed as NewsCategoryResp through the inherited request method.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.NewsCategoryReq;
import com.braderex.android.core.net.api.resp.NewsCategoryResp;

public class NewsCategoryAPI extends BaseAPI{

    public static NewsCategoryAPI instance;

    private NewsCategoryAPI(Context context) {
        super(context);
    }

    public static NewsCategoryAPI getInstance(Context context) {
        if (instance == null) {
            instance = new NewsCategoryAPI(context);
        } else {
            // Reusing the instance still swaps in the caller's context, so the context given last
            // is the one later requests use.
            instance.context = context;
        }
        return instance;
    }
    public void getNewsCategory(APIListener<NewsCategoryResp> apiListener){
        NewsCategoryReq req =new NewsCategoryReq();
        request(req,apiListener,NewsCategoryResp.class);
    }
}
