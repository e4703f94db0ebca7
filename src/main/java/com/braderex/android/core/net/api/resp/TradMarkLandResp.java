package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.TrademarkLand;

/**
 * 商标频道
 */
public class TradMarkLandResp extends BaseResp<TrademarkLand> {
}
