/*
 * Singleton wrapper for the paged news list. getNewsList copies the page number and page size onto
 * a NewsListReq and sends it through the inherited request method as a NewsListResp call.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.NewsListReq;
import com.braderex.android.core.net.api.resp.NewsListResp;

public class NewsListAPI extends BaseAPI{

    public static NewsListAPI instance;

    private NewsListAPI(Context context) {
        super(context);
    }

    public static NewsListAPI getInstance(Context context) {
        if (instance == null) {
            instance = new NewsListAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }
    public void getNewsList(int pageno,int pageSize,APIListener<NewsListResp> apiListener){

        NewsListReq req =new NewsListReq();
        // Both paging values are forwarded without checks, so zero or negative numbers reach the
        // request unchanged.
        req.pageNo = pageno;
        req.pageSize = pageSize;
        request(req,apiListener,NewsListResp.class);
    }

}
