package com.braderex.android.core.net.api.req;

/**
 * 商标查询参数
 */
public class TrademarkSearchReq extends BaseReq {

    /**
     * searchType : GOODS_SERVICE#EXACTMATCH
     * intCls : 9#13
     * trademarkName : 123
     */

    public String searchType;

    //所属类别
    public String intCls;
    /**
     * trademarkName is free text; in the sample, searchType and intCls join values with #.
     */
    public String trademarkName;
}
