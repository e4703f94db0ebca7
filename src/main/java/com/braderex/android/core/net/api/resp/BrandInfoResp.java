package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.BrandInfo;

/**
 * 商标品牌详情
 */
public class BrandInfoResp extends BaseResp<BrandInfo> {
}
