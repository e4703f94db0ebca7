/*
 * Holds one fTMID String, null until a caller assigns it.
 */
package com.braderex.android.core.net.api.req;

/**
 * 品牌专题
 */
public class BrandInfoReq extends BaseReq {

    public String fTMID;
}
