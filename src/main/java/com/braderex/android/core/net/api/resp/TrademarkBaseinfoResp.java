package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Product;

/**
 * 商标基本信息
 */
public class TrademarkBaseinfoResp extends BaseResp<Product> {
}
