package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Product;

import java.util.List;

/**
 * 为你推荐的商品
 */
public class GoodsRecommendsResp extends BaseResp<List<Product>> {
}
