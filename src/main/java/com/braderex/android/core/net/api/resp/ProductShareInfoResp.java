package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.ProductShareInfo;

/**
 * 商品分享信息
 */
public class ProductShareInfoResp extends BaseResp<ProductShareInfo> {
}
