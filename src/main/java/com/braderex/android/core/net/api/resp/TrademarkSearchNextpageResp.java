package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Product;

import java.util.List;

/**
 * 商标查询结果的下一页
 */
public class TrademarkSearchNextpageResp extends BaseResp<List<Product>> {
}
