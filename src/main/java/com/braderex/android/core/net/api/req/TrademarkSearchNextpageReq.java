package com.braderex.android.core.net.api.req;

/**
 * 商标下一页异步请求
 */
public class TrademarkSearchNextpageReq extends BaseReq {


    /**
     * jsonStr : {"gotLength":24,"lastType":"TAB_COMPLEX_SEARCH"}
     */

    public String jsonStr;
}
