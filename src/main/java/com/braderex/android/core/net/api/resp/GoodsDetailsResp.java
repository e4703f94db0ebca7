package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Product;

/**
 * 商品详情
 */
public class GoodsDetailsResp extends BaseResp<Product> {
}
