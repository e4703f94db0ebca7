package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Product;

/**
 * 会员套餐详情
 */
public class MemberDetailsResp extends BaseResp<Product> {
}
