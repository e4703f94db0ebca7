package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.ProductProgress;

/**
 * 商品办理进度
 */
public class ProductProgressResp extends BaseResp<ProductProgress> {
}
