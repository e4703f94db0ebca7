package com.braderex.android.core.net.api.req;

/**
 * 二级页面 顶部Banner
 */
public class InfoBannerReq extends BaseReq {

    /**
     * code : 101
     */

    public String code = "101"; //该接口该字段值必须为101
}
