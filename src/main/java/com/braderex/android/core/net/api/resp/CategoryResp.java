package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.FCategory;

/**
 * 分类: data 为频道列表和各频道的分类树
 */
public class CategoryResp extends BaseResp<FCategory> {
}
