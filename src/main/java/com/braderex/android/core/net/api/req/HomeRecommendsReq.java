package com.braderex.android.core.net.api.req;

/**首页商品推荐 请求参数*/
public class HomeRecommendsReq extends BaseReq {

    /**
     * appVersion : 1.6
     * typeId : 19
     */

    public int typeId;
}
