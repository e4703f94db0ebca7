package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Product;

import java.util.List;

/**
 * 商品搜索结果(一页)
 */
public class ProductGridResp extends BaseResp<List<Product>> {
}
