package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.TrademarkList;

/**
 * 商标查询结果
 */
public class TrademarkSearchResp extends BaseResp<TrademarkList> {
}
